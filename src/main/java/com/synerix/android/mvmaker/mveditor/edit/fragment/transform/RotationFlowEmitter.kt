package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Emits 1 into the view model's selected axis flow.
 */
class RotationFlowEmitter(
    private val viewModel: TransformViewModel
) {
    /**
     * Always emits 1, whichever axis is currently shown.
     */
    suspend fun emitSelectedAxis() {
        viewModel.selectedAxis.emit(1)
    }
}
