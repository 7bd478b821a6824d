package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.mvmaker.base.viewmodel.UiState

class ProgressStateFactory(private val progress: Long) : functions.Block0 {
    override fun invoke(): UiState {
        // The division runs before toInt, so progress 5000 gives SeekState(5).
        return MediaUiState(SeekState((progress / 1000).toInt()))
    }
}
