/*
 * Decides how a locked pro feature is offered once the user reaches it. tryShowReward returns
 * false at once for premium users or unlocked features. Otherwise it picks between the trial
 * activity and the reward dialog by two lazy flags. showRewardDialog then branches on the
 * RewardParam: a social media follow dialog, a rewarded ad with a waiting page when no ad shows,
 * the trial activity for constraint 2, or the pro feature dialog. The three activity launchers are
 * lazy and are only created at first use. The static proFeatureShown flag is shared by every
 * manager.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.base.ad.RewardAdAgent;
import com.synerix.android.mvmaker.mveditor.AdLoadIdleHandler;
import com.synerix.android.mvmaker.mveditor.edit.controller.ActionDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback;

import lazy.LazyValue;
import helpers.CommonUtils;

public final class RewardManager {
    /**
     * Set once the trial has been launched without repeatTrial; while social follow is enabled,
     * later non-repeat calls in any manager then return false.
     */
    public static volatile boolean proFeatureShown;
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * May be null; each use checks it first.
     */
    public RewardCallback callback;
    /**
     * Overwritten by tryShowReward before any branch; launchTrialDialog and the reward waiting
     * page read it.
     */
    public String entrance = "edit_editpage";
    public final LazyValue rewardProLauncher$delegate = CommonUtils.lazy(new RewardProLauncherLazy(this));
    public final LazyValue trialLauncher$delegate = CommonUtils.lazy(new RegisterIapTrialLauncher(this));
    public final LazyValue rewardWaitLauncher$delegate = CommonUtils.lazy(new RewardWaitingLauncherLazy(this));

    /** The launcher of the purchase pages opened for this reward; its results go to RewardResultListener 0. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<ActivityResultLauncher<Intent>> getRewardProLauncher() {
        return (kotlin.Lazy<ActivityResultLauncher<Intent>>) (kotlin.Lazy<?>) this.rewardProLauncher$delegate;
    }

    /** The same launcher, as the reward dialog's callback (ActionDispatcher kind 1) names it. */
    public final kotlin.Lazy<ActivityResultLauncher<Intent>> getIapLauncher() {
        return getRewardProLauncher();
    }

    public RewardManager(androidx.fragment.app.FragmentActivity fragmentActivity, RewardParam rewardParam, RewardCallback rewardCallback) {
        this.activity = fragmentActivity;
        this.rewardParam = rewardParam;
        this.callback = rewardCallback;
    }

    public final void launchTrialDialog() {
        Intent intent = new Intent(this.activity, ProFeatureTrialDialog.class);
        intent.addFlags(536870912);
        // The "type" extra carries the feature key, not RewardParam.type.
        intent.putExtra("type", this.rewardParam.key);
        intent.putExtra("entrance", this.entrance);
        ((ActivityResultLauncher<Intent>) this.trialLauncher$delegate.getValue()).launch(intent);
    }

    public final void showRewardDialog(String iapEntrance, boolean hideSuccessDialog) {
        androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
        // Only the "RewardProFeature" tag is checked; when such a fragment is present, no branch
        // runs.
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("RewardProFeature") == null) {
            // Branch order matters: a template or fx key with a known social platform goes to the
            // follow dialog before constraint is looked at.
            if (this.rewardParam.isSocialMediaTarget()) {
                RewardSocialMediaDialog rewardSocialMediaDialog = new RewardSocialMediaDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("pro_feature", this.rewardParam);
                rewardSocialMediaDialog.setArguments(bundle);
                // Handed to the dialog so its follow button can call onDismiss2 before the link
                // opens.
                rewardSocialMediaDialog.pendingCallback = this.callback;
                rewardSocialMediaDialog.show(fragmentActivity.getSupportFragmentManager(), "RewardSocialMediaDialog");
                com.google.common.base.m_2.l0("ve_1_14_social_media_follow_popup_show", new IapTrialEventBundle(this));
                CommonUtils.logRewardShown(this.rewardParam);
            } else if (this.rewardParam.constraint == 1) {
                CommonUtils.logRewardShown(this.rewardParam);
                String key = this.rewardParam.key;
                com.google.common.base.m_2.l0("ve_ads_incentive_watch", new RewardAdsWatchBundle(this, key));
                CommonUtils.logRewardClicked(this.rewardParam);
                boolean showRewardAd = RewardAdAgent.showRewardAd(fragmentActivity, new RewardSuccessAction(this, key));
                RewardCallback rewardCallback = this.callback;
                if (rewardCallback != null) {
                    // Called whether or not the ad could be shown.
                    rewardCallback.onDismiss2();
                }
                // When no ad shows, the failure is logged, an idle handler is queued on this
                // thread's looper, and the waiting page opens with the current entrance.
                if (!showRewardAd) {
                    com.google.common.base.m_2.l0("ve_ads_incentive_load_fail", new RewardEntranceBundle(this, key));
                    Looper.myQueue().addIdleHandler(new AdLoadIdleHandler(fragmentActivity.getApplicationContext(), 5));
                    ActivityResultLauncher<Intent> rewardWaitLauncher = (ActivityResultLauncher<Intent>) this.rewardWaitLauncher$delegate.getValue();
                    TransitionCallback.launchRewardWaiting(rewardWaitLauncher, fragmentActivity, this.rewardParam, this.entrance);
                }
            } else if (this.rewardParam.constraint == 2) {
                launchTrialDialog();
            } else {
                RewardProFeatureDialog rewardProFeatureDialog = new RewardProFeatureDialog();
                Bundle proFeatureBundle = new Bundle();
                proFeatureBundle.putParcelable("pro_feature", this.rewardParam);
                proFeatureBundle.putString("entrance", iapEntrance);
                if (hideSuccessDialog) {
                    proFeatureBundle.putBoolean("hide_success_dialog", true);
                }
                rewardProFeatureDialog.setArguments(proFeatureBundle);
                // The dispatcher gets this manager and the entrance, so purchase results can come
                // back through getIapLauncher().
                rewardProFeatureDialog.listener = new ActionDispatcher(1, this, iapEntrance);
                rewardProFeatureDialog.show(fragmentActivity.getSupportFragmentManager(), "RewardProFeature");
                com.google.common.base.m_2.l0("ve_ads_incentive_show", new PopupEventBundle2(this));
                CommonUtils.logRewardShown(this.rewardParam);
            }
        }
    }

    /**
     * Kotlin default-argument bridge: bit 1 resets entrance, bit 2 resets repeatTrial and bit 4
     * resets forceDialog. Example: mask 7, as tryShowReward() passes, gives ("edit_editpage",
     * false, false) whatever was passed in.
     */
    public static boolean tryShowRewardDefaults$default(RewardManager rewardManager, String entrance, boolean repeatTrial, boolean forceDialog, int mask) {
        if ((mask & 1) != 0) {
            entrance = "edit_editpage";
        }
        if ((mask & 2) != 0) {
            repeatTrial = false;
        }
        if ((mask & 4) != 0) {
            forceDialog = false;
        }
        return rewardManager.tryShowReward(entrance, repeatTrial, forceDialog);
    }

    /** tryShowRewardDefaults$default under the name Kotlin callers use. */
    public static boolean tryShowRewardDefaults(RewardManager rewardManager, String entrance, boolean repeatTrial, boolean forceDialog, int mask) {
        return tryShowRewardDefaults$default(rewardManager, entrance, repeatTrial, forceDialog, mask);
    }

    public final RewardParam rewardParam;

    public final LazyValue socialFollowEnabled = CommonUtils.lazy(RewardConstants.SOCIAL_FOLLOW_ENABLED);

    public final LazyValue adsRewardEnabled = CommonUtils.lazy(RewardConstants.ADS_REWARD_ENABLED);

    /** tryShowReward with every default: entrance "edit_editpage", no repeat trial, no forced dialog. */
    public final boolean tryShowReward() {
        return tryShowRewardDefaults$default(this, null, false, false, 7);
    }

    /** The pip controller's name for tryShowReward(): true when a reward path was shown. */
    public final boolean show() {
        return tryShowReward();
    }

    /**
     * Whether a locked feature stops the action here: true whenever it is locked (a reward or
     * purchase path is offered where one applies; [forceDialog] shows the reward dialog even when
     * rewarded ads are on), false only when the user may go on (premium or already unlocked).
     */
    public final boolean interceptIfLocked(String entrance, boolean forceDialog) {
        if (AppSettings.isPremium() || RewardPrefs.isUnlocked(this.rewardParam)) {
            return false;
        }
        // The result is ignored, so true comes back even when nothing is shown, for example when
        // rewarded ads are on and forceDialog is false.
        tryShowReward(entrance, false, forceDialog);
        return true;
    }

    /**
     * Returns true only when a trial or dialog was started, and false when the feature is open or
     * nothing was shown.
     */
    public final boolean tryShowReward(String entrance, boolean repeatTrial, boolean forceDialog) {
        if (AppSettings.isPremium() || RewardPrefs.isUnlocked(this.rewardParam)) {
            return false;
        }
        // Stored before branching so launchTrialDialog sends this entrance.
        this.entrance = entrance;
        if (((Boolean) this.socialFollowEnabled.getValue()).booleanValue()) {
            // Social follow enabled: repeatTrial always relaunches the trial. Without it, only the
            // first call in the process launches the trial; later calls return false.
            if (repeatTrial) {
                launchTrialDialog();
            } else if (proFeatureShown) {
                return false;
            } else {
                launchTrialDialog();
                // Set after the launch, so the launch that sets it still returns true.
                proFeatureShown = true;
            }
        } else if (!((Boolean) this.adsRewardEnabled.getValue()).booleanValue() || forceDialog) {
            // The entrance doubles as the purchase entrance, and the success dialog stays visible.
            showRewardDialog(entrance, false);
        } else {
            return false;
        }
        return true;
    }
}
