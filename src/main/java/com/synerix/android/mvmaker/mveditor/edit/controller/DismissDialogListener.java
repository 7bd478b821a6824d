package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.DialogInterface;

/**
 * The program's "close the dialog" button listener, shared by the confirmation dialogs of several
 * screens. None of its callers hands it anything but the kind, so every kind does the one thing a
 * cancel or "got it" button does: it closes the dialog it belongs to.
 * 0 LiveWindowViewController.showMattingTipsDialog (cancel), 1 ResetClickListener (adjust reset,
 * cancel), 2 MusicDeleteClickListener (delete local music, cancel), 3 DeleteProjectClickListener
 * (cancel), 4 and 6 HomeDeleteClickHandler (delete videos / projects, cancel),
 * 5 DeleteVideoClickCallback (cancel), 7 FolderPickerActivity move warning ("got it").
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                throw new IllegalStateException("DismissDialogListener: no action for kind " + kind);
        }
    }
}
