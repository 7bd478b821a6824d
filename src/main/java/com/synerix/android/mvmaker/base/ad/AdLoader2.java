/*
 * Builds the ad registry from remote config and loads ads for a list of placement ids. initAds
 * runs a chain of gates: the bypass flag, the ads-removed entitlement, both bypasses, UMP
 * readiness, an init already under way, and no started activity. It logs and returns at the first
 * gate that holds. If the registry is filled and was loaded within two hours, it only calls
 * loadAds. Otherwise it parses "ad_id_configV2" into AdIdRegistry.adsById and
 * "ad_control_configV2" into AdIdRegistry.placementAds. Finally it either launches AdInitCoroutine
 * or, when a recent init or core-work timestamp is stored, clears the registry.
 */
package com.synerix.android.mvmaker.base.ad;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.ads.AdManager;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.base.CommonExtsKt;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import app.util.CommonUtils;

import effects.ClipEffectHelper;

import reporting.ErrorReporter;

import glide.GlideTransformHolder;

import kotlin.text.StringsKt;

import lang.LazyValue;

import app.reflect.ViewExtensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLoader2 {
    /**
     * Placement ids whose ads loadAds loads, in list order.
     */
    public final List adIds;
    public final Context context;
    /**
     * The only constructor sets both type filters to null, so loadAds applies neither of them to
     * ads from this loader.
     */
    public final List allowedTypes;
    public final List blockedTypes;
    /**
     * initAds stops until this is true. It is volatile, so a write from another thread is seen
     * here.
     */
    public static volatile boolean umpReady;
    /**
     * Wraps ApplicationContextProvider in a LazyValue; initAds reads the context through it.
     */
    public final LazyValue contextLazy;

    public AdLoader2(Context context, List adIds) {
        this.context = context;
        this.adIds = adIds;
        allowedTypes = null;
        blockedTypes = null;
        contextLazy = ClipEffectHelper.lazy(
                new ApplicationContextProvider(this));
    }

    public final void loadAds() {
        // Ads load only on the main thread. From any other thread this logs
        // AdConfigProvider.loadError and returns without loading anything.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            CommonUtils.logError("AdLoadWrapper", AdConfigProvider.loadError);
            return;
        }
        if (adIds.isEmpty()) return;

        for (Iterator idIterator = adIds.iterator(); idIterator.hasNext();) {
            String placementId = (String) idIterator.next();
            List adsForId
                    = (List) AdIdRegistry.placementAds.get(placementId);
            // A placement with no registered list is skipped.
            if (adsForId == null) continue;

            for (Iterator adIterator2 = adsForId.iterator(); adIterator2.hasNext();) {
                AdmobBaseAd adItem = (AdmobBaseAd) adIterator2.next();
                // A non-empty allow list takes precedence, and the block list is then ignored.
                // With neither list set, every ad type passes.
                if (allowedTypes != null && !allowedTypes.isEmpty()) {
                    if (!allowedTypes.contains(adItem.getAdType())) {
                        continue;
                    }
                } else if (blockedTypes != null && !blockedTypes.isEmpty()
                        && blockedTypes.contains(adItem.getAdType())) {
                    continue;
                }
                // Type 1 is skipped while the interstitial bypass is on, and type 0 while the
                // reward bypass is on; other types go on to load. Example: an ad of type 0 with
                // isRewardBypassed true fails the second clause and is not loaded.
                if ((adItem.getAdType() != 1 || !AdBypassConfig.isInterstitialBypassed())
                        && (adItem.getAdType() != 0 || !AdBypassConfig.isRewardBypassed())) {
                    try {
                        // A throw from one ad is reported, and the loop moves on to the next ad.
                        adItem.load();
                    } catch (Throwable error) {
                        ErrorReporter.report(error);
                    }
                }
            }
        }
    }

    /**
     * Each gate below logs a warning when CommonUtils.isLevelEnabled(5) holds, and also to
     * LogHelper when debugEnabled is set, then returns. Later steps run only if no gate holds.
     */
    public final void initAds() {
        if (ViewExtensions.bypassAds) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "File Handler is hold, try it later");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "File Handler is hold, try it later");
                }
            }
            return;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        if (AppSettings.isAdsRemoved()) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "no ads entitlement take effect in AdLoadWrapper");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "no ads entitlement take effect in AdLoadWrapper");
                }
            }
            return;
        }
        if (AdBypassConfig.isInterstitialBypassed() && AdBypassConfig.isRewardBypassed()) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "bypass native and interstitial ads");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "bypass native and interstitial ads");
                }
            }
            return;
        }
        if (!umpReady) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "unable to init admob because of UMP");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "unable to init admob because of UMP");
                }
            }
            return;
        }
        // Set true further down, just before the MMKV checks. While it is true, later calls stop
        // here.
        if (adsInitializing) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "initializing ad SDKs");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "initializing ad SDKs");
                }
            }
            return;
        }
        // Skips loading while ActivityAdCounter reports no started activity.
        if (!ActivityAdCounter.hasStartedActivity()) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("AdLoadWrapper", "bypass background ad loads");
                if (CommonUtils.debugEnabled) {
                    LogHelper.warn("AdLoadWrapper", "bypass background ad loads");
                }
            }
            return;
        }

        Context ctx = (Context) contextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(ctx, "<get-context>(...)");
        LazyValue screenMetricsLazy = CommonExtsKt.screenMetrics;

        // The registry counts as fresh when both maps hold entries and lastLoadTime is at most
        // 7200000 ms (two hours) old. Example: a load 1.5 hours ago gives 5400000 <= 7200000, so
        // loadAds runs directly. At two hours and 1 ms the registry is rebuilt, and with
        // lastLoadTime still 0 the difference is far past the limit.
        boolean adsReady = !AdIdRegistry.adsById.isEmpty()
                && !AdIdRegistry.placementAds.isEmpty()
                && (System.currentTimeMillis() - lastLoadTime) <= 7200000L;
        if (adsReady) {
            loadAds();
            return;
        }

        Context appContext = (Context) contextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(appContext, "<get-context>(...)");
        String adIdConfig = AdGate.getRemoteConfig("ad_id_configV2");
        if (CommonUtils.isLevelEnabled(5)) {
            String msg = "ad id config ".concat(adIdConfig);
            Log.w("rec-ad", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("rec-ad", msg);
            }
        }

        // A blank config skips the id pass and leaves adsById as it was.
        if (!StringsKt.isBlank(adIdConfig)) {
            try {
                JSONObject configJson = new JSONObject(adIdConfig);
                JSONObject idConfiguration = configJson.optJSONObject("id_config");
                if (idConfiguration != null) {
                    Iterator keysIterator = idConfiguration.keys();
                    Intrinsics.checkNotNull(keysIterator);
                    while (keysIterator.hasNext()) {
                        String currentId = (String) keysIterator.next();
                        // An id already in adsById keeps its existing ad and is not rebuilt.
                        // Entries that are not JSON objects, or that createAd rejects, are left
                        // out.
                        if (!AdIdRegistry.adsById.containsKey(currentId)) {
                            JSONObject idObj = idConfiguration.optJSONObject(currentId);
                            if (idObj == null) continue;
                            AdmobBaseAd builtAd = AdIdRegistry.createAd(appContext, idObj);
                            if (builtAd != null) {
                                AdIdRegistry.adsById.put(currentId, builtAd);
                            }
                        }
                    }

                    // Test devices are registered only when at least one ad exists.
                    if (!AdIdRegistry.adsById.isEmpty()) {
                        AdManager.setTestDevices(AdIdRegistry.hashedDeviceIds);
                    }

                    if (CommonUtils.isLevelEnabled(5)) {
                        String msg = "adIdMap size " + AdIdRegistry.adsById.size();
                        Log.w("rec-ad", msg);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.warn("rec-ad", msg);
                        }
                    }
                }
            } catch (Throwable error) {
                // A parse error is logged with AdConfigProvider.idConfigError and keeps any ids
                // added before it; the placement pass still runs.
                CommonUtils.logErrorWithThrowable("rec-ad", AdConfigProvider.idConfigError, error);
            }
        }

        String controlConfig = AdGate.getRemoteConfig("ad_control_configV2");
        if (CommonUtils.isLevelEnabled(5)) {
            String msg = "ad control config ".concat(controlConfig);
            Log.w("rec-ad", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("rec-ad", msg);
            }
        }

        if (!StringsKt.isBlank(controlConfig)) {
            try {
                JSONObject configJson = new JSONObject(controlConfig);
                JSONObject placementConfig = configJson.optJSONObject("placements");
                if (placementConfig != null) {
                    Iterator placementKeys = placementConfig.keys();
                    Intrinsics.checkNotNull(placementKeys);
                    while (placementKeys.hasNext()) {
                        String placementId = (String) placementKeys.next();
                        JSONArray adIds = placementConfig.optJSONArray(placementId);
                        if (adIds == null) continue;

                        List selectedAds
                                = (List) AdIdRegistry.placementAds.get(placementId);
                        // Starts from the placement's existing list, so a repeated rebuild adds to
                        // it rather than replacing it.
                        List accumulatedAds = (selectedAds == null) ? new ArrayList() : selectedAds;

                        int idCount = adIds.length();
                        for (int idx = 0; idx < idCount; idx++) {
                            String currentKey = adIds.optString(idx);
                            if (currentKey != null && !StringsKt.isBlank(currentKey)) {
                                AdmobBaseAd target
                                        = (AdmobBaseAd) AdIdRegistry.adsById.get(currentKey);
                                if (target != null) {
                                    // The ad's unit id is set to the placement id. An ad listed
                                    // under several placements keeps the last placement that named
                                    // it.
                                    target.setAdUnitId(placementId);
                                    // The contains check keeps each ad at most once per placement,
                                    // even when the array repeats a key.
                                    if (!accumulatedAds.contains(target)) {
                                        accumulatedAds.add(target);
                                    }
                                }
                            }
                        }

                        // Example: a placement whose array names only ids missing from adsById
                        // ends with an empty list and is removed from the map.
                        if (accumulatedAds.isEmpty()) {
                            AdIdRegistry.placementAds.remove(placementId);
                        } else {
                            AdIdRegistry.placementAds.put(placementId, accumulatedAds);
                        }
                    }

                    if (CommonUtils.isLevelEnabled(5)) {
                        String msg = "adPlacementMap size " + AdIdRegistry.placementAds.size();
                        Log.w("rec-ad", msg);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.warn("rec-ad", msg);
                        }
                    }
                }
            } catch (Throwable error) {
                // A parse error is logged with AdConfigProvider.placementConfigError, and
                // placements handled before it stay in the map.
                CommonUtils.logErrorWithThrowable("rec-ad", AdConfigProvider.placementConfigError, error);
            }
        }

        AppSettings appSettings2 = AppSettings.INSTANCE;
        // The entitlement is checked again after parsing. If ads are removed at this point, the
        // registry just built is cleared.
        if (AppSettings.isAdsRemoved()) {
            AdIdRegistry.clearAds();
            return;
        }

        // Without at least one ad and one placement there is nothing to initialise or load.
        if (AdIdRegistry.adsById.isEmpty() || AdIdRegistry.placementAds.isEmpty()) {
            return;
        }

        // Every configured ad is served through the admob provider.
        Set providerIds = new LinkedHashSet();
        // The map is non-empty here, so the set ends up holding the single entry "admob".
        for (Object entry : AdIdRegistry.adsById.entrySet()) {
            providerIds.add("admob");
        }
        // Marks an init as under way, so later initAds calls stop at the adsInitializing gate.
        adsInitializing = true;

        LazyValue mmkvLazy = GlideTransformHolder.mmkvLazy;
        // Initialisation is skipped when GlideTransformHolder.initialized is true, or when MMKV
        // holds an ad_initialize_timestamp or core_work_timestamp under 7200000 ms old. A missing
        // key reads as 0, which never counts as recent.
        boolean skipInit = GlideTransformHolder.initialized;
        if (!skipInit) {
            MMKV mmkv = GlideTransformHolder.getMmkv();
            // With no MMKV instance, both timestamp checks are skipped and the coroutine is
            // launched.
            if (mmkv != null) {
                long initTime = mmkv.getLong("ad_initialize_timestamp", 0L);
                if (System.currentTimeMillis() - initTime < 7200000L) {
                    skipInit = true;
                }
                if (!skipInit) {
                    MMKV mmkv2 = GlideTransformHolder.getMmkv();
                    if (mmkv2 != null) {
                        long coreTime = mmkv2.getLong("core_work_timestamp", 0L);
                        if (System.currentTimeMillis() - coreTime < 7200000L) {
                            skipInit = true;
                        }
                    }
                }
            }
            if (!skipInit) {
                // The coroutine receives the provider set and this loader. The method then returns
                // before the clearing steps below.
                ErrorReporter.launch(CommonUtils.createMainScope(), null,
                        new AdInitCoroutine(providerIds, this, null), 3);
                return;
            }
        }

        // On the skip path, the registry is emptied and RewardAdAgent reset instead of loading.
        AdIdRegistry.clearAds();
        RewardAdAgent.reset();
        if (CommonUtils.isLevelEnabled(5)) {
            Log.w("AdLoadWrapper", "bypass ad initializations");
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("AdLoadWrapper", "bypass ad initializations");
            }
        }
    }

    /**
     * Static, so every AdLoader2 instance shares it.
     */
    public static boolean adsInitializing;

    /**
     * Read only by the two-hour freshness test in initAds; this class never writes it.
     */
    public static long lastLoadTime;
}
