/*
 * Picks a ready ad for one activity from the ads registered per placement, and ties that ad to the
 * activity's lifecycle. The constructor registers the controller as a lifecycle observer. selectAd
 * walks the placements in order, applies the filters, stores the first ready match in currentAd
 * and returns it. Resume and pause are forwarded to currentAd. On destroy the controller detaches
 * its listener from the registered ads of its placements, destroys currentAd and unregisters
 * itself.
 */
package com.synerix.android.mvmaker.base.ad;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.mvmaker.base.AppSettings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.reflect.ViewExtensions;
import app.util.CommonUtils;

public final class AdShowController implements LifecycleEventObserver {
    public final FragmentActivity activity;
    /**
     * Keys into AdIdRegistry.placementAds, tried in list order. It must not be null, because
     * selectAd and the destroy handler call isEmpty on it.
     */
    public final List<String> placements;
    /**
     * When primaryFilter is non-empty, an ad passes only if the list contains "admob". Otherwise a
     * non-empty secondaryFilter that contains "admob" rejects every ad. The constructor sets both
     * to null, so neither filter applies.
     */
    public final List<String> primaryFilter;
    public final List<String> secondaryFilter;
    /**
     * Whitelist of getAdType() values. When it is null or empty, blockedSources works as a
     * blacklist instead, and the constructor sets that to null.
     */
    public final List<Integer> allowedSources;
    public final List<Integer> blockedSources;
    /**
     * Listener built with this controller. On destroy it is compared with each ad's callback, so
     * only ads still holding it are detached.
     */
    public final AdEventListener callback;
    /**
     * Last ad returned by selectAd. It receives the resume, pause and destroy forwarding.
     */
    public AdmobBaseAd currentAd;

    public AdShowController(FragmentActivity activity, List<String> placements, List<Integer> allowedSources) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.placements = placements;
        this.primaryFilter = null;
        this.secondaryFilter = null;
        this.allowedSources = allowedSources;
        this.blockedSources = null;
        activity.getLifecycle().addObserver(this);
        this.callback = new AdEventListener(this, 0);
    }

    /**
     * Four global gates run first, and each returns null with a warning: file handler held, no-ads
     * entitlement, UMP not ready, SDKs still initializing. After that the method returns the first
     * passing ready ad across placements, or null if none passes.
     */
    public final AdmobBaseAd selectAd(boolean logExpectedShow) {
        if (ViewExtensions.fileHandlerHold) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdShow", "File Handler is hold, try it later");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("AdShow", "File Handler is hold, try it later");
                }
            }
            return null;
        }
        if (AppSettings.isNoAdsEntitlement()) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdShow", "no ads entitlement take effect in AdShow");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("AdShow", "no ads entitlement take effect in AdShow");
                }
            }
            return null;
        }
        if (!AdLoader2.umpReady) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdShow", "unable to init admob because of UMP");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("AdShow", "unable to init admob because of UMP");
                }
            }
            return null;
        }
        if (AdLoader2.adsInitializing) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdShow", "initializing ad SDKs, try it later");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("AdShow", "initializing ad SDKs, try it later");
                }
            }
            return null;
        }
        if (!this.placements.isEmpty()) {
            for (String placement : this.placements) {
                // A placement with no registry entry is skipped without logging.
                List<AdmobBaseAd> ads = (List<AdmobBaseAd>) AdIdRegistry.placementAds.get(placement);
                if (ads != null) {
                    // The call to l0 with "ad_expected_show" happens once for each placement that
                    // has a registered list, even when no ad from that list is chosen.
                    if (logExpectedShow) {
                        com.google.common.base.m_2.l0("ad_expected_show", new PlacementBundleLambda(placement));
                    }
                    for (AdmobBaseAd admobBaseAd : ads) {
                        List<String> primaryList = this.primaryFilter;
                        // The check looks only for the literal "admob" in the list, not at the ad
                        // itself, so the filter keeps all ads or none. For example, primaryFilter
                        // ["applovin"] skips every ad.
                        if (primaryList != null && !primaryList.isEmpty()) {
                            if (!primaryList.contains("admob")) {
                                continue;
                            }
                        } else {
                            List<String> secondaryList = this.secondaryFilter;
                            if (secondaryList != null && !secondaryList.isEmpty() && secondaryList.contains("admob")) {
                                continue;
                            }
                        }
                        List<Integer> list = this.allowedSources;
                        // For example, allowedSources [1] keeps only ads whose getAdType() is 1.
                        if (list != null && !list.isEmpty()) {
                            if (!list.contains(admobBaseAd.getAdType())) {
                                continue;
                            }
                        } else {
                            List<Integer> list2 = this.blockedSources;
                            if (list2 != null && !list2.isEmpty() && list2.contains(admobBaseAd.getAdType())) {
                                continue;
                            }
                        }
                        // Type 1 is skipped while the interstitial bypass is on, and type 0 while
                        // the reward bypass is on. An ad that isn't ready is passed over, so a
                        // later ad or placement can still supply one.
                        if ((admobBaseAd.getAdType() == 1 && AdBypassConfig.isInterstitialBypassed())
                                || (admobBaseAd.getAdType() == 0 && AdBypassConfig.isRewardBypassed())
                                || !admobBaseAd.isReady()) {
                            continue;
                        }
                        // The ad is stored before returning so that lifecycle events reach the ad
                        // that was handed out.
                        this.currentAd = admobBaseAd;
                        return admobBaseAd;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Events other than resume, pause and destroy are ignored.
        switch (event) {
            case ON_RESUME:
                AdmobBaseAd admobBaseAd3 = this.currentAd;
                if (admobBaseAd3 != null) {
                    admobBaseAd3.onResume();
                }
                return;
            case ON_PAUSE:
                AdmobBaseAd admobBaseAd4 = this.currentAd;
                if (admobBaseAd4 != null) {
                    admobBaseAd4.onPause();
                }
                return;
            case ON_DESTROY:
                // Registry ads outlive this activity, so callbacks set by other controllers must
                // stay in place.
                if (!this.placements.isEmpty()) {
                    for (String placement : this.placements) {
                        List<AdmobBaseAd> ads = (List<AdmobBaseAd>) AdIdRegistry.placementAds.get(placement);
                        if (ads != null) {
                            for (AdmobBaseAd admobBaseAd : ads) {
                                // Detach this controller's listener from every ad it is still attached to.
                                if (Intrinsics.areEqual(this.callback, admobBaseAd.callback)) {
                                    admobBaseAd.callback = null;
                                }
                            }
                        }
                    }
                }
                AdmobBaseAd admobBaseAd2 = this.currentAd;
                if (admobBaseAd2 != null) {
                    // currentAd's callback is cleared whoever set it, and then the ad is
                    // destroyed.
                    admobBaseAd2.callback = null;
                    admobBaseAd2.onDestroy();
                }
                this.currentAd = null;
                // currentAd was nulled just before, so this controller holds no ad once it stops
                // observing.
                this.activity.getLifecycle().removeObserver(this);
                return;
            default:
                return;
        }
    }
}
