/*
 * Runs ad preloading when the main thread's message queue goes idle, and action chooses which ad
 * slots to load. Each case first checks that the context is non-null. It then starts an AdLoader2
 * for a list of interstitial slot names, preloads reward ads through RewardAdAgent, or does both.
 * Every case returns false, so the handler runs once and is then removed from the queue.
 */
package com.synerix.android.mvmaker.mveditor;

import android.app.Application;
import android.content.Context;
import android.os.MessageQueue;

import com.synerix.android.mvmaker.base.ad.AdLoader2;
import com.synerix.android.mvmaker.base.ad.RewardAdAgent;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadIdleHandler implements MessageQueue.IdleHandler {
    /**
     * Selects the branch in queueIdle. Actions 0 and 1 load both interstitial slots plus reward
     * ads, 2 loads only the slideshow slot, and 3 to 5 load only reward ads. Any other value loads
     * the general slot plus reward ads.
     */
    public final int action;
    /**
     * If this is null, queueIdle throws from its null check instead of loading. For any action
     * outside 0 to 5 it must be an Application, or the cast fails.
     */
    public final Context context;

  public AdLoadIdleHandler(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final boolean queueIdle() {
        switch (this.action) {
            case 0:
                Context applicationContext = this.context;
                Intrinsics.checkNotNull(applicationContext);
                List mutableListOf =
                        CollectionsKt.listOf(new String[]{"general_interstitial", "slideshow_interstitial"});
                new AdLoader2(applicationContext, mutableListOf).initAds();
                RewardAdAgent.preload(applicationContext);
                // Returning false removes this handler after one run, whereas true would repeat
                // the loading on every idle.
                return false;
            case 1:
                Context context = this.context;
                boolean skipNavigation = HomeActivity.skipAutoNavigation;
                Intrinsics.checkNotNull(context);
                new AdLoader2(context, CollectionsKt.listOf(
                        new String[]{"general_interstitial", "slideshow_interstitial"})).initAds();
                RewardAdAgent.preload(context);
                return false;
            case 2:
                Context context2 = this.context;
                Intrinsics.checkNotNull(context2);
                new AdLoader2(context2, CollectionsKt.listOf("slideshow_interstitial")).initAds();
                return false;
            case 3:
                Context application = this.context;
                Intrinsics.checkNotNullParameter(application, "$application");
                RewardAdAgent.preload(application);
                return false;
            case 4:
                int defaultType = RewardProFeatureDialog.DEFAULT_TYPE;
                ArrayList rewardAds = RewardAdAgent.rewardAds;
                Context application2 = this.context;
                Intrinsics.checkNotNull(application2);
                RewardAdAgent.preload(application2);
                return false;
            case 5:
                ArrayList rewardAds2 = RewardAdAgent.rewardAds;
                Context application3 = this.context;
                Intrinsics.checkNotNull(application3);
                RewardAdAgent.preload(application3);
                return false;
            default:
                Application application4 = (Application) this.context;
                Intrinsics.checkNotNull(application4);
                List mutableListOf2 = CollectionsKt.listOf("general_interstitial");
                new AdLoader2(application4, mutableListOf2).initAds();
                RewardAdAgent.preload(application4);
                return false;
        }
    }
}
