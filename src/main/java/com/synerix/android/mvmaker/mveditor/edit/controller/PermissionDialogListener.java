/*
 * Click handler for a permission dialog on the audio edit screen. It always dismisses the dialog
 * first. When showDialog is true, it calls requestStoragePermission if
 * ClipEffectHelper.hasPermission is true for the activity, and otherwise launches the controller's
 * permission launcher with the permission array. When showDialog is false, it clears the pending
 * permission action and opens the app settings.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.DialogInterface;

import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import helper.ClipEffectHelper;
import androidx.activity.result.ActivityResultLauncher;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final boolean showDialog;

    public final AudioEditController controller;

    public PermissionDialogListener(boolean showDialog, AudioEditController controller) {
        this.showDialog = showDialog;
        this.controller = controller;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String[] strArr;
        AudioEditController controller = this.controller;
        // The which index is ignored, so every button of the dialog runs the same action.
        dialog.dismiss();
        EditActivity editActivity = controller.activity;
        if (this.showDialog) {
            boolean hasPermission = ClipEffectHelper.hasPermission(editActivity);
            if (hasPermission) {
                controller.requestStoragePermission();
                return;
            }
            strArr = ClipEffectHelper.getPermissionArray();
            controller.getPermissionLauncher().launch(strArr);
            return;
        }
        controller.pendingPermissionAction = null;
        ClipEffectHelper.openAppSettings(editActivity);
    }
}
