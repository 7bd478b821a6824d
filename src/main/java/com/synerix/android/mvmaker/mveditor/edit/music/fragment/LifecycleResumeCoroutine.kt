/*
 * Runs SearchFlowCollectorCoroutine each time the fragment reaches RESUMED and cancels it when the
 * fragment falls below that state, suspending until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleResumeCoroutine(
    val owner: VideoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val v = owner
        val s = Lifecycle.State.RESUMED
        val r = SearchFlowCollectorCoroutine(owner)
        v.repeatOnLifecycle(s, r)
    }
}
