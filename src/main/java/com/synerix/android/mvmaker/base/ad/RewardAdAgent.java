/*
 * Keeps a process-wide list of rewarded ads built from the remote "reward_ad_config", loads them,
 * and shows the first one that is ready. The static initializer copies the no-ad entitlement into
 * m_2.a. It then passes FunctionObserver instances wrapping ReleaseAdsAction values to f on four
 * event sources. preload rebuilds only when the config string differs from the cached one, then
 * calls load() on every ad in the list. reset empties the list and the cache, and showRewardAd
 * tries the ads in list order.
 */
package com.synerix.android.mvmaker.base.ad;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.base.RemoteConfigHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdManager;
import app.reflect.ViewExtensions;
import app.util.CommonUtils;
import transform.GlideTransformHolder;

public abstract class RewardAdAgent {
    /**
     * Shared across activities. Entries are created with the application context, not an activity.
     */
    public static final ArrayList<AdmobBaseAd> rewardAds = new ArrayList<>();
    /**
     * Last config string that was handled. An equal string skips parsing, so each distinct config
     * is parsed at most once until reset.
     */
    public static String rewardConfigCache;

    static {
        com.google.common.base.m_2.a = AppSettings.isNoAdEntitlement();
        AppSettings.entitlementCleanup.f(new FunctionObserver(1, ReleaseAdsAction.ENTITLEMENT_CLEANUP));
        AppSettings.releaseCleanup.f(new FunctionObserver(1, ReleaseAdsAction.ENTITLEMENT_CLEANUP_ALT));
        AppSettings.altCleanupEvents.f(new FunctionObserver(1, ReleaseAdsAction.ENTITLEMENT_CLEANUP_ALT_2));
        GlideTransformHolder.defaultCleanupEvents.f(new FunctionObserver(1, ReleaseAdsAction.ENTITLEMENT_CLEANUP_DEFAULT));
    }

    /**
     * Returns early when the file handler is held, UMP isn't ready, SDKs are initializing, no
     * activity is started, or rewards are hidden. The entitlement and reward-bypass cases skip
     * rebuilding but don't return, so ads already in rewardAds still get load() at the end.
     */
    public static void preload(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasConfig = true;
        if (!(!ViewExtensions.fileHandlerHold && AdLoader2.umpReady && !AdLoader2.adsInitializing
                && ActivityAdCounter.hasStartedActivity())) {
            if (CommonUtils.isLevelEnabled(2)) {
                String str = "preload failed";
                Log.v("RewardAdAgent", str);
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str);
                }
            }
            return;
        }
        if (AppSettings.isRewardHidden(true)) {
            if (CommonUtils.isLevelEnabled(2)) {
                String str2 = "isHideReward";
                Log.v("RewardAdAgent", str2);
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str2);
                }
            }
            return;
        }
        if (AppSettings.isNoAdEntitlement()) {
            if (CommonUtils.isLevelEnabled(2)) {
                String str3 = "no ad entitlement take effect in rewarded ads";
                Log.v("RewardAdAgent", str3);
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str3);
                }
            }
        } else if (AdBypassConfig.isRewardBypassed()) {
            if (CommonUtils.isLevelEnabled(2)) {
                String str4 = "bypass reward ads";
                Log.v("RewardAdAgent", str4);
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str4);
                }
            }
        } else {
            String adConfig = RemoteConfigHelper.getRemoteConfig("reward_ad_config");
            if (CommonUtils.isLevelEnabled(2)) {
                String str5 = "reward ad config: ".concat(adConfig);
                Log.v("RewardAdAgent", str5);
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str5);
                }
            }
            // For example, with config A cached, another preload with A only reloads the existing
            // ads. Config B appends new ads and keeps the ones built from A.
            if (Intrinsics.areEqual(adConfig, rewardConfigCache)) {
                if (CommonUtils.isLevelEnabled(2)) {
                    String str6 = "same reward config, skip initialization";
                    Log.v("RewardAdAgent", str6);
                    if (CommonUtils.debugEnabled) {
                        com.synerix.android.lib.log.LogHelper.verbose("RewardAdAgent", str6);
                    }
                }
            } else {
                // When p_2.G1(adConfig) is true, hasConfig becomes false and parsing is skipped,
                // but the cache below is still updated.
                if (!(!kotlin.text.p_2.G1(adConfig))) {
                    hasConfig = false;
                }
                if (hasConfig) {
                    try {
                        // Only the "general" array is read. Each object needs a non-blank id and a
                        // type of reward_admob or reward_applovin, and the AppLovin type is
                        // accepted only while applovinDisabled is false.
                        JSONArray optJSONArray = new JSONObject(adConfig).optJSONArray("general");
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                if (optJSONObject != null) {
                                    String id = optJSONObject.optString("id");
                                    Intrinsics.checkNotNull(id);
                                    if ((!kotlin.text.p_2.G1(id))) {
                                        String optString = optJSONObject.optString("type");
                                        AdmobBaseAd admobBaseAd = null;
                                        if (Intrinsics.areEqual("reward_admob", optString)) {
                                            Context applicationContext = context.getApplicationContext();
                                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                            // Both networks pass type 2 and get the unit id
                                            // "general". A null result from createAd is dropped.
                                            AdmobBaseAd createAd = AdManager.createAd(applicationContext, 2, id, "admob");
                                            if (createAd != null) {
                                                createAd.setAdUnitId("general");
                                                admobBaseAd = createAd;
                                            }
                                        } else if (Intrinsics.areEqual("reward_applovin", optString) && (!AdBypassConfig.applovinDisabled)) {
                                            Context applicationContext2 = context.getApplicationContext();
                                            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                                            AdmobBaseAd createAd2 = AdManager.createAd(applicationContext2, 2, id, "applovin");
                                            if (createAd2 != null) {
                                                createAd2.setAdUnitId("general");
                                                admobBaseAd = createAd2;
                                            }
                                        }
                                        if (admobBaseAd != null) {
                                            rewardAds.add(admobBaseAd);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Ads added before the failure stay in the list. The cache is still
                        // updated, so this config isn't parsed again until reset.
                        i2.f_2.T0(th);
                    }
                }
                rewardConfigCache = adConfig;
            }
        }
        // Runs on every preload that passes the first gates, even when nothing was rebuilt, so
        // each ad is asked to load again.
        for (AdmobBaseAd admobBaseAd2 : rewardAds) {
            admobBaseAd2.load();
        }
    }

    /**
     * After this, the next preload treats any config as new and parses it.
     */
    public static void reset() {
        rewardAds.clear();
        rewardConfigCache = null;
    }

    /**
     * Returns true at the first ready ad whose showNative succeeds; a ready ad that fails to show
     * lets the next one be tried. Returns false when none shows, including when the list is empty.
     */
    public static boolean showRewardAd(FragmentActivity fragmentActivity, wg.a_2 callback) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        for (AdmobBaseAd admobBaseAd : rewardAds) {
            if (admobBaseAd.isReady() && admobBaseAd.showNative(fragmentActivity, callback)) {
                return true;
            }
        }
        return false;
    }
}
