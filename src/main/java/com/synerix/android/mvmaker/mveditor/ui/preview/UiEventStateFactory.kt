/*
 * Builds a seek UI state from a seek event's seekToMs; any other action type makes the cast throw
 * ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.mvmaker.base.viewmodel.UiAction
import com.synerix.android.mvmaker.base.viewmodel.UiState

class UiEventStateFactory(val uiEvent: UiAction) : functions.Block0 {
    override fun invoke(): UiState {
        return MediaUiState(SeekState((uiEvent as SeekEvent).seekToMs.toInt()))
    }
}
