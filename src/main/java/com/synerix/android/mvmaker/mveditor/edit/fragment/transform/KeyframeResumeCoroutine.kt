/*
 * Runs TransformRangeCollector whenever the fragment's view is resumed and cancels it when the
 * view leaves that state. repeatOnLifecycle keeps this call suspended until the view lifecycle is
 * destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class KeyframeResumeCoroutine(val fragment: TransformOpacityFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            TransformRangeCollector(fragment)
        )
    }
}
