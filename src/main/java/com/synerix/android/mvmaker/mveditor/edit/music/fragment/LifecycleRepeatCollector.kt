/*
 * Serves as the coroutine block for FavoriteMusicFragment. Each time the fragment reaches RESUMED
 * it starts a ResumedFlowCollector, and repeatOnLifecycle cancels that collection when the
 * fragment drops below RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeatCollector(private val favoriteFragment: FavoriteMusicFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a launch block: collects. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()


    suspend fun collect() {
        favoriteFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedFlowCollector(favoriteFragment).collect()
        }
    }
}
