/*
 * UiState that wraps one m_2 value and compares by it, so two MediaUiState objects holding the
 * same INSTANCE are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.synerix.android.mvmaker.base.viewmodel.UiState;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaUiState implements UiState {
    public final m_2 uiState;

    public MediaUiState(m_2 uiState) {
        this.uiState = uiState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaUiState)) {
            return false;
        }
        final MediaUiState state = (MediaUiState) other;
        // Intrinsics.areEqual handles a null on either side before calling equals.
        return Intrinsics.areEqual(this.uiState, state.uiState);
    }

    @Override
    public final int hashCode() {
        return this.uiState.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaUiState(uiState=" + this.uiState + ")";
    }
}
