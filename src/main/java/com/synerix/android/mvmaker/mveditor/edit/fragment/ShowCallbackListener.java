/*
 * Single OnShowListener for two dialog fragments, chosen by kind: 0 selects a
 * BaseBottomFragmentDialog and any other value an AiStylesFragment. When the dialog shows, it
 * calls onConfirm on the owner's dismissListener if one is set. The bottom dialog case also sets
 * its dismissed field and publishes true to the shared DialogState.showing value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

import android.content.DialogInterface;


import com.synerix.android.mvmaker.mveditor.home.ai.AiStylesFragment;
import kotlin.jvm.internal.Intrinsics;

import state.DialogState;

public final class ShowCallbackListener implements DialogInterface.OnShowListener {
    // Selects which owner type this listener serves.
    public final int kind;
    public final androidx.fragment.app.DialogFragment owner;

    public ShowCallbackListener(androidx.fragment.app.DialogFragment t_2Var, int i) {
        this.kind = i;
        this.owner = t_2Var;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        if (i == 0) {
            // The owner must be the type its kind names, or the cast throws ClassCastException.
            BaseBottomFragmentDialog baseBottomFragmentDialog = (BaseBottomFragmentDialog) this.owner;
            int i2 = BaseBottomFragmentDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(baseBottomFragmentDialog, "this$0");
            // Both flags are set before the callback, so the callback already sees them.
            baseBottomFragmentDialog.dismissed = true;
            DialogState.showing.l(Boolean.valueOf(true));
            DialogCallback dialogCallback = baseBottomFragmentDialog.dismissListener;
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        } else {
            AiStylesFragment aiStylesFragment = (AiStylesFragment) this.owner;
            int i2 = AiStylesFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(aiStylesFragment, "this$0");
            DialogCallback dialogCallback2 = aiStylesFragment.dismissListener;
            if (dialogCallback2 != null) {
                dialogCallback2.onConfirm();
            }
        }
    }
}
