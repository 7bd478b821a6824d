/*
 * Runs TransformStateCollector2 whenever the fragment's view is resumed and cancels it below that
 * state. The call stays suspended until the view lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class TrackResumeCoroutine(val fragment: TransformRotationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            TransformStateCollector2(fragment)
        )
    }
}
