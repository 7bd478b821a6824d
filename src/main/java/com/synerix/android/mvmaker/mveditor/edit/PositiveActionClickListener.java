/*
 * Handles the positive button for several dialogs, with the type fixed at construction choosing
 * the branch. Types 0 and 3 accept a null dialog and a null action. Types 1, 2 and 4 require a
 * non-null action, then dismiss the dialog and run the action. The default branch runs the action
 * before dismissing and logs a redownload-retry event.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import android.content.DialogInterface;

import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment;
import com.synerix.android.mvmaker.mveditor.export.template.TemplateCompileFragment;
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMaterialBaseActivity;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import functions.Block0;

public final class PositiveActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * May be null only for types 0 and 3; the other branches throw on a null action.
     */
    public final Block0 positiveAction;

    public PositiveActionClickListener(Block0 block0, int type) {
        this.type = type;
        this.positiveAction = block0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (this.type) {
            case 0:
                boolean launched = EditActivity.sLaunched;
                // Both the dialog and the action are null-checked, so this branch does nothing for
                // null input rather than throwing.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (this.positiveAction != null) {
                    this.positiveAction.invoke();
                }
                return;
            case 1:
                int compileDefault = CompileProjectFragment.DEFAULT_INT;
                // Throws before dismissing if the action is null, so the dialog stays open in that
                // case.
                Intrinsics.checkNotNullParameter(this.positiveAction, "$positiveAction");
                dialogInterface.dismiss();
                this.positiveAction.invoke();
                return;
            case 2:
                int templateDefault = TemplateCompileFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.positiveAction, "$positiveAction");
                dialogInterface.dismiss();
                this.positiveAction.invoke();
                return;
            case 3:
                int homeDefault = HomeFragmentBase.DEFAULT_INT;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (this.positiveAction != null) {
                    this.positiveAction.invoke();
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.positiveAction, "$positiveAction");
                dialogInterface.dismiss();
                this.positiveAction.invoke();
                return;
            default:
                // Here the action runs before the dismiss, the reverse of the other branches; a
                // null action or dialog throws NullPointerException.
                this.positiveAction.invoke();
                dialogInterface.dismiss();
                m_2.j0("ve_3_video_page_redownload_retry");
                return;
        }
    }
}
