/*
 * Restarts a RewardWaitingDialog's timing whenever a drag of the attached RecyclerView ends.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RewardScrollListener extends RecyclerView.OnScrollListener {
    public final RewardWaitingDialog dialog;
    /**
     * Last reported scroll state, starting at 0. The check needs the previous value, so the field
     * is updated after it; a change from 1 to 2 or 0 resets startTime.
     */
    public int scrollState;

    public RewardScrollListener(RewardWaitingDialog rewardWaitingDialog) {
        this.dialog = rewardWaitingDialog;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A drag just ended: restart the dialog's timing
        if (this.scrollState == 1 && i != 1) {
            long currentTimeMillis = System.currentTimeMillis();
            RewardWaitingDialog rewardWaitingDialog = this.dialog;
            rewardWaitingDialog.startTime = currentTimeMillis;
        }
        this.scrollState = i;
    }
}
