/*
 * Handles the back button for the cover sheet: it passes the sheet's coverInfoCopy to the listener
 * with keep true, so the draft cover is not cleared, and then closes the dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import androidx.activity.OnBackPressedCallback;

public final class CoverBackCallback extends OnBackPressedCallback {
    public final CoverBottomDialog coverFragment;

    public CoverBackCallback(CoverBottomDialog coverBottomDialog) {
        super(true);
        this.coverFragment = coverBottomDialog;
    }

    @Override
    public final void handleOnBackPressed() {
        CoverSheetListener coverSheetListener = this.coverFragment.callback;
        if (coverSheetListener != null) {
            coverSheetListener.applyCover(this.coverFragment.coverInfoCopy, true);
        }
        this.coverFragment.dismissDialog();
    }
}
