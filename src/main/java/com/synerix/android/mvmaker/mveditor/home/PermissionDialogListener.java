/*
 * Handles the button click of a permission dialog for either the home fragment (kind 0) or the
 * template editor (kind 1). The kind depends on which constructor ran. Both paths dismiss the
 * dialog first. On confirm they retry the permission flow; otherwise they drop the waiting action
 * and call ClipEffectHelper.openAppSettings.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment;

import helpers.ClipEffectHelper;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Holds which dialog choice this listener stands for, fixed at construction. The clicked
     * position argument is never read.
     */
    public final boolean isConfirm;
    public final Context context;
    public final Fragment fragment;

    public PermissionDialogListener(boolean isConfirm, Context context, TemplateEditFragment templateFragment) {
        kind = 1;
        this.isConfirm = isConfirm;
        this.context = context;
        this.fragment = templateFragment;
    }

    public PermissionDialogListener(boolean isConfirm, HomeFragmentBase fragment, Context context) {
        kind = 0;
        this.isConfirm = isConfirm;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        switch (kind) {
            case 0:
                // The cast relies on kind 0 being set only by the constructor that takes a
                // HomeFragmentBase.
                final HomeFragmentBase homeFragment = (HomeFragmentBase) fragment;
                int code = HomeFragmentBase.requestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");

                dialogInterface.dismiss();

                if (isConfirm) {
                    homeFragment.requestMediaPermissions();
                } else {
                    // Cleared so that the action waiting on the permission does not run later.
                    homeFragment.pendingAction = null;
                    ClipEffectHelper.openAppSettings(context);
                }
                break;

            default:
                // The cast relies on kind 1 being set only by the constructor that takes a
                // TemplateEditFragment.
                final TemplateEditFragment templateFragment = (TemplateEditFragment) fragment;
                int defaultTab = TemplateEditFragment.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateFragment, "this$0");

                dialogInterface.dismiss();

                if (isConfirm) {
                    // If ClipEffectHelper.hasPermissions reports them granted, this goes on to the
                    // storage check. Otherwise it launches the lazily held permissionLauncher with
                    // the array from getPermissions.
                    if (ClipEffectHelper.hasPermissions(context)) {
                        templateFragment.checkStoragePermission();
                    } else {
                        String[] permissions = ClipEffectHelper.getPermissions();
                        ((androidx.activity.result.ActivityResultLauncher) templateFragment.permissionLauncher.getValue()).launch(permissions);
                    }
                } else {
                    templateFragment.pendingPermissionAction = null;
                    ClipEffectHelper.openAppSettings(context);
                }
                break;
        }
    }
}
