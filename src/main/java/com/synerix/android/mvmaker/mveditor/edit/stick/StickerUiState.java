/*
 * Wraps one uiState value as the sticker screen's UI state, with equality based on that field
 * alone. Two instances are equal when Intrinsics.areEqual finds their uiState values equal, and
 * that also holds when both are null.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import kotlin.jvm.internal.Intrinsics;

public final class StickerUiState implements com.synerix.android.mvmaker.base.viewmodel.UiState {
    public final com.bumptech.glide.c_2 uiState;

    public StickerUiState(com.bumptech.glide.c_2 uiState) {
        this.uiState = uiState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerUiState)) {
            return false;
        }
        StickerUiState stickerUiState = (StickerUiState) obj;
        if (!Intrinsics.areEqual(this.uiState, stickerUiState.uiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only uiState, so equal states hash alike; a null uiState makes this call throw a
        // NullPointerException.
        return this.uiState.hashCode();
    }

    @Override
    public final String toString() {
        return "StickerUiState(uiState=" + this.uiState + ")";
    }
}
