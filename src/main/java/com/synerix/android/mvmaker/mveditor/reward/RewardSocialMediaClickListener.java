/*
 * Handles taps on the social media follow dialog. Position 0 closes it. Any other position closes
 * it once the reward is claimed. Before that, it opens the profile of the platform named in the
 * dialog's RewardParam and marks the dialog as waiting for the user's return.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RewardSocialMediaClickListener implements View.OnClickListener {
    public final int position;
    public final RewardSocialMediaDialog dialog;

    public RewardSocialMediaClickListener(RewardSocialMediaDialog rewardSocialMediaDialog, int position) {
        this.position = position;
        this.dialog = rewardSocialMediaDialog;
    }

    @Override
    public final void onClick(View view) {
        RewardSocialMediaDialog rewardSocialMediaDialog = this.dialog;
        switch (this.position) {
            case 0:
                rewardSocialMediaDialog.dismissAllowingStateLoss();
                return;
            default:
                // A claimed reward turns the follow button into a plain close.
                if (rewardSocialMediaDialog.isClaimed) {
                    rewardSocialMediaDialog.dismissAllowingStateLoss();
                } else {
                    Context activity = rewardSocialMediaDialog.getActivity();
                    // A dialog with no activity does nothing.
                    if (activity != null) {
                        String url;
                        if (rewardSocialMediaDialog.rewardParam.socialMedia != null && kotlin.text.p_2.s1(rewardSocialMediaDialog.rewardParam.socialMedia, "youtube", true)) {
                            url = "https://www.youtube.com/channel/UC0000000000000000000000";
                        } else if (rewardSocialMediaDialog.rewardParam.socialMedia != null && kotlin.text.p_2.s1(rewardSocialMediaDialog.rewardParam.socialMedia, "instagram", true)) {
                            url = "https://www.instagram.com/sample.account/";
                        } else if (rewardSocialMediaDialog.rewardParam.socialMedia != null && kotlin.text.p_2.s1(rewardSocialMediaDialog.rewardParam.socialMedia, "tiktok", true)) {
                            url = "https://www.tiktok.com/@sampleaccount";
                        } else if (rewardSocialMediaDialog.rewardParam.socialMedia != null && kotlin.text.p_2.s1(rewardSocialMediaDialog.rewardParam.socialMedia, "discord", true)) {
                            url = "https://discord.gg/sampleinvite";
                        } else {
                            // An unknown or null platform returns without notifying the callback
                            // or logging.
                            return;
                        }
                        try {
                            RewardCallback rewardCallback = rewardSocialMediaDialog.pendingCallback;
                            if (rewardCallback != null) {
                                // The callback hears of the dismissal before the link opens, as
                                // RewardManager does before a rewarded ad.
                                rewardCallback.onDismiss2();
                            }
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            // NEW_TASK opens the link in a task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            // Set only after startActivity returns, so a failed launch leaves the
                            // flag unset.
                            rewardSocialMediaDialog.isPendingReturnCheck = true;
                            com.google.common.base.m_2.l0("ve_1_14_social_media_follow_popup_follow", new RewardSocialEventBundle(rewardSocialMediaDialog));
                        } catch (Throwable throwable) {
                            // Any failure, such as no app able to handle the VIEW intent, is
                            // swallowed, and the dialog stays open.
                            kotlin.ResultKt.createFailure(throwable);
                        }
                    }
                }
                return;
        }
    }
}
