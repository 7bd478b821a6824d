/*
 * Handles the waiting dialog's two click actions. Action 0 logs ve_ads_incentive_countdown_close
 * and finishes the dialog. Any other action starts billing for the product info's productId and
 * then logs ve_ads_incentive_countdown_unlock.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RewardWaitingClickListener implements View.OnClickListener {
    public final int action;
    public final RewardWaitingDialog dialog;

    public RewardWaitingClickListener(RewardWaitingDialog rewardWaitingDialog, int i) {
        this.action = i;
        this.dialog = rewardWaitingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        RewardWaitingDialog rewardWaitingDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = RewardWaitingDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(rewardWaitingDialog, "this$0");
                // The event bundle receives the dialog before finish() runs.
                com.google.common.base.m_2.l0("ve_ads_incentive_countdown_close", new WaitingTimeBundle(rewardWaitingDialog));
                rewardWaitingDialog.finish();
                return;
            default:
                int i3 = RewardWaitingDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(rewardWaitingDialog, "this$0");
                // The unlock event is logged after launchBillingFlow returns, and this branch does
                // not finish the dialog.
                rewardWaitingDialog.launchBillingFlow(rewardWaitingDialog.getProductInfo().productId);
                com.google.common.base.m_2.l0("ve_ads_incentive_countdown_unlock", new WaitingTimeEventBundle(rewardWaitingDialog));
                return;
        }
    }
}
