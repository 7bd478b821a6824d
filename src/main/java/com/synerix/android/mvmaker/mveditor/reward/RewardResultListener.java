/*
 * One result callback class whose action field picks among three reactions to a finished upgrade
 * or purchase flow, all reporting to the RewardManager's callback. Each reaction decides by
 * AppSettings.isPro(). Only action 1 also reads the result object, and only action 0 clears
 * host.callback afterwards.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import androidx.fragment.app.Fragment;

import com.synerix.android.mvmaker.base.AppSettings;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import helpers.ClipEffectHelper;

public final class RewardResultListener implements c.c_2 {
    public final int action;
    public final RewardManager host;

    public RewardResultListener(RewardManager rewardManager, int i) {
        this.action = i;
        host = rewardManager;
    }

    @Override
    public final void e(Object obj) {
        // Actions 0 and 1 have their own cases; any other action value takes the default case.
        int i = this.action;
        RewardManager host = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                AppSettings appSettings = AppSettings.INSTANCE;
                if (AppSettings.isPro()) {
                    // On a pro result, the RewardProFeature dialog is dismissed with state loss
                    // allowed if it is showing. A throw from the dismiss is caught and passed to
                    // ResultKt.createFailure, so the callbacks below still run.
                    Fragment findFragmentByTag = host.activity.getSupportFragmentManager().findFragmentByTag("RewardProFeature");
                    if (findFragmentByTag instanceof RewardProFeatureDialog) {
                        RewardProFeatureDialog rewardProFeatureDialog = (RewardProFeatureDialog) findFragmentByTag;
                        try {
                            rewardProFeatureDialog.dismissAllowingStateLoss();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    RewardCallback rewardCallback2 = host.callback;
                    if (rewardCallback2 != null) {
                        rewardCallback2.onUnlocked();
                    }
                    ClipEffectHelper.reportProPurchase(host.rewardParam);
                } else {
                    RewardCallback rewardCallback3 = host.callback;
                    if (rewardCallback3 != null) {
                        rewardCallback3.onLocked();
                    }
                }
                // Cleared in both branches, so a later call with action 0 on the same host reaches
                // no callback.
                host.callback = null;
                return;
            case 1:
                c.b_2 result = (c.b_2) obj;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                AppSettings appSettings2 = AppSettings.INSTANCE;
                if (AppSettings.isPro()) {
                    RewardCallback rewardCallback4 = host.callback;
                    if (rewardCallback4 != null) {
                        rewardCallback4.onUnlocked();
                    }
                } else if (result.b == -1) {
                    RewardCallback rewardCallback5 = host.callback;
                    if (rewardCallback5 != null) {
                        rewardCallback5.onPurchased();
                    }
                }
                return;
            default:
                // The result is ignored. Only a pro user triggers onUnlocked, and a non-pro result
                // notifies nothing.
                c.b_2 result2 = (c.b_2) obj;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(result2, "<anonymous parameter 0>");
                AppSettings appSettings3 = AppSettings.INSTANCE;
                if (AppSettings.isPro()) {
                    RewardCallback rewardCallback6 = host.callback;
                    if (rewardCallback6 != null) {
                        rewardCallback6.onUnlocked();
                    }
                    return;
                }
                return;
        }
    }
}
