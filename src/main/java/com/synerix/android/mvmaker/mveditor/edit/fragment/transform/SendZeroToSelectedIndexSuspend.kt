/*
 * Suspending action that emits 0 into the view model's selectedAxis.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class SendZeroToSelectedIndexSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.selectedAxis.emit(0)
    }
}
