/*
 * Suspending action that emits the view model's current transform into its updateEvents.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class EmitTransformSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateEvents.emit(viewModel.transform)
    }
}
