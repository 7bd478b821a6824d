/*
 * Runs CollectFavoriteFlowCoroutine each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state. repeatOnLifecycle suspends until the fragment's lifecycle is
 * destroyed, so each resume restarts collection from scratch.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ResumedCollectCoroutine(private val fragment: FavoriteSoundFragment) : suspend (CoroutineScope) -> Unit {

    /** The launch form (the second argument, a continuation slot, is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: FavoriteSoundFragment, unused: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        val block = CollectFavoriteFlowCoroutine(fragment)
        fragment.repeatOnLifecycle(state, block)
    }
}
