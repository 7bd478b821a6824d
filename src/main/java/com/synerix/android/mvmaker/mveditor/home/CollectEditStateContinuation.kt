package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.ui.main.MainEditState

internal class CollectEditStateContinuation(
    private val viewModel: HomeViewModel,
    private val isEdit: Boolean,
) {
    suspend fun run() {
        // The new state is emitted before the flags are reset.
        viewModel.editStateFlow.emit(MainEditState(isEdit))
        // Both flags are cleared only when leaving edit state. Entering edit leaves them
        // unchanged.
        if (!isEdit) {
            viewModel.setFlagA(false)
            viewModel.setFlagB(false)
        }
    }
}
