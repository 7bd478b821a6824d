/*
 * Click listener for RewardSuccessDialog. Every action value, 0 or any other, dismisses the dialog
 * with dismissAllowingStateLoss, so instances built with different actions behave the same.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RewardSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final RewardSuccessDialog dialog;

    public RewardSuccessClickListener(RewardSuccessDialog rewardSuccessDialog, int i) {
        this.action = i;
        this.dialog = rewardSuccessDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        RewardSuccessDialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = RewardSuccessDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the host's state
                // has already been saved.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                int i3 = RewardSuccessDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
