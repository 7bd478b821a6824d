/*
 * Runs the cleanup for whichever dialog this listener is attached to, choosing the branch from the
 * type fixed at construction. The target object is cast to the owner class that matches that type.
 * Types 0, 2 and 4 clear a stored dialog field on the owner. Type 1 logs and notifies the sticker
 * view model, type 3 saves the export switch to preferences, and type 5 cancels the preview view
 * model's sticker job. Any other type forwards to x_2.b. If target is not of the class the type
 * expects, the cast throws ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import android.content.DialogInterface;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment;
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment;
import com.synerix.android.mvmaker.mveditor.export.ExportFragment;
import com.synerix.android.mvmaker.mveditor.export.template.TemplateCompileFragment;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.vungle.ads.internal.presenter.x_2;

import app.util.CommonUtils;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Picks the branch in onDismiss, so it must agree with the runtime class of target.
     */
    public final int type;
    public final Object target;

    public DismissListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // A null target gets through this cast but then fails the checkNotNullParameter
                // call below with an exception.
                EditActivity editActivity = (EditActivity) this.target;
                boolean launched = EditActivity.sLaunched;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // After the dialog is dismissed, the activity no longer holds a reference to it.
                editActivity.missingFilesDialog = null;
                return;
            case 1:
                BaseStickerFragment baseStickerFragment = (BaseStickerFragment) this.target;
                int stickerDefault = BaseStickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseStickerFragment, "this$0");
                // Logs to logcat only when level 4 is enabled, and also to LogHelper when
                // debugEnabled is set.
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("StickerFragmentV2", "method->setOnDismissListener called dismiss ");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.log("StickerFragmentV2", "method->setOnDismissListener called dismiss ");
                    }
                }
                baseStickerFragment.getStickerViewModel().onDialogDismissed();
                return;
            case 2:
                CompileProjectFragment compileProjectFragment = (CompileProjectFragment) this.target;
                int compileDefault = CompileProjectFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(compileProjectFragment, "this$0");
                // The fragment stops referencing the dismissed loading dialog.
                compileProjectFragment.loadingDialog = null;
                return;
            case 3:
                ExportFragment exportFragment = (ExportFragment) this.target;
                Intrinsics.checkNotNullParameter(exportFragment, "this$0");
                // Preferences are written only when the switch differs from the current value. For
                // example, if the switch is off and getNeedPlaceholder is true, false is stored;
                // if both are true, nothing is written.
                boolean isChecked = exportFragment.binding.firstSwitch.isChecked();
                if (isChecked != exportFragment.getNeedPlaceholder()) {
                    AppPrefs.putBoolean("export_placeholder", isChecked);
                    return;
                }
                return;
            case 4:
                TemplateCompileFragment templateCompileFragment = (TemplateCompileFragment) this.target;
                int templateDefault = TemplateCompileFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(templateCompileFragment, "this$0");
                // The fragment stops referencing the dismissed alert dialog.
                templateCompileFragment.alertDialog = null;
                return;
            case 5:
                TemplatePreviewFragment templatePreviewFragment = (TemplatePreviewFragment) this.target;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                templatePreviewFragment.getViewModel().cancelStickerJob();
                return;
            default:
                // Any type outside 0–5 treats target as x_2 and passes the dismissed dialog along.
                x_2.b((x_2) this.target, dialogInterface);
                return;
        }
    }
}
