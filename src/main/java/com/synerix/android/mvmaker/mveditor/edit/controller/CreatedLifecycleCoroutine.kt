/*
 * Collects the view model's selection flow into a PipEventCollector, with that collection handed
 * to repeatOnLifecycle for the activity's lifecycle at the CREATED state.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import lifecycleutil.repeatOnLifecycle

suspend fun CreatedLifecycleCoroutine(editorContext: EditorContext) {
    val editActivity = editorContext.editActivity
    repeatOnLifecycle(editActivity.lifecycle, Lifecycle.State.CREATED) {
        (editorContext.viewModel).selection.flow.collect(
            PipEventCollector(editorContext, 1)
        )
    }
}
