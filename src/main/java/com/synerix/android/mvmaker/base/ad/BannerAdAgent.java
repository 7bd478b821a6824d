/*
 * Builds and loads the remotely configured banner ads for one placement and passes each ready
 * banner to a BannerAdListener. loadBanners checks the same global gates as the other ad classes
 * and reads the "banner_config" JSON. For each entry under the listener's placement it creates an
 * AdMob or AppLovin banner wrapped in a BannerAdObserver. Each observer is added to the activity
 * lifecycle and to loadedBanners. A ready ad is shown at once; otherwise the observer's load
 * callback is attached and load() starts. Observers remove their showRunnable from the main-thread
 * handler on destroy.
 */
package com.synerix.android.mvmaker.base.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.admob.ad.AdmobBannerAd;
import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.base.RemoteConfigHelper;
import com.google.android.gms.ads.AdSize;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdManager;
import app.reflect.ViewExtensions;
import app.util.CommonUtils;

public final class BannerAdAgent {
    public final FragmentActivity activity;
    public final BannerAdListener adListener;
    public final Handler handler;
    /**
     * Observers from the latest loadBanners call. The list is cleared at the start of each call
     * and whenever any observer receives ON_DESTROY.
     */
    public final ArrayList<BannerAdObserver> loadedBanners;

    public BannerAdAgent(FragmentActivity activity, BannerAdListener adListener) {
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        this.activity = activity;
        this.adListener = adListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.loadedBanners = new ArrayList<>();
    }

    /**
     * Returns without loading when the file handler is held, UMP isn't ready, SDKs are
     * initializing, the banner bypass is on, or the no-ads entitlement applies. Only the UMP,
     * bypass and entitlement cases log.
     */
    public final void loadBanners() {
        if (ViewExtensions.fileHandlerHold) {
            return;
        }
        if (!AdLoader2.umpReady) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("BannerAdAgent", "unable to init admob because of UMP");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("BannerAdAgent", "unable to init admob because of UMP");
                    return;
                }
            }
            return;
        }
        if (AdLoader2.adsInitializing) {
            return;
        }
        if ((Boolean) AdBypassConfig.bannerBypassState.getValue()) {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("BannerAdAgent", "bypass banner ads");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.verbose("BannerAdAgent", "bypass banner ads");
                }
            }
            return;
        }
        if (AppSettings.isNoAdsEntitlement()) {
            if (CommonUtils.isLevelEnabled(5)) {
                Log.w("BannerAdAgent", "no ads entitlement take effect in BannerAdAgent");
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.warn("BannerAdAgent", "no ads entitlement take effect in BannerAdAgent");
                    return;
                }
            }
            return;
        }
        // This drops only the list's references. Observers from an earlier call stay registered on
        // the lifecycle.
        this.loadedBanners.clear();
        String adConfig = RemoteConfigHelper.getRemoteConfig("banner_config");
        // The config is an object keyed by placement, and each value is an array of objects with
        // "id", "type" and an optional "delay_show_millis". Nothing loads when the config or the
        // placement is blank.
        if ((!kotlin.text.StringsKt.isBlank(adConfig)) && !kotlin.text.StringsKt.isBlank(adListener.getPlacement())) {
            try {
                JSONArray optJSONArray = new JSONObject(adConfig).optJSONArray(adListener.getPlacement());
                if (optJSONArray != null) {
                    int length = optJSONArray.length();
                    AdSize adSize = null;
                    // The array index i becomes the observer's index and is passed to showAd, so
                    // the listener can tell the slots apart. For example, entries [applovin,
                    // admob] give indexes 0 and 1. Entries that aren't objects, have a blank id or
                    // have an unknown type are skipped, and later indexes do not shift.
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            String id = optJSONObject.optString("id");
                            Intrinsics.checkNotNull(id);
                            if ((!kotlin.text.StringsKt.isBlank(id))) {
                                String optString = optJSONObject.optString("type");
                                AdmobBaseAd admobBaseAd = null;
                                if (Intrinsics.areEqual("banner_admob", optString)) {
                                    AdSize adSize2 = adListener.getAdSize();
                                    if (adSize == null) {
                                        adSize = adSize2;
                                    }
                                    admobBaseAd = new AdmobBannerAd(activity, id, adSize2);
                                } else if (Intrinsics.areEqual("banner_applovin", optString) && (!AdBypassConfig.applovinDisabled)) {
                                    FragmentActivity activity = this.activity;
                                    adListener.canShow();
                                    admobBaseAd = AdManager.createAd(activity, 4, id, "applovin");
                                }
                                if (admobBaseAd != null) {
                                    // setAdUnitId receives the placement name, not the configured
                                    // id.
                                    admobBaseAd.setAdUnitId(adListener.getPlacement());
                                    BannerAdObserver bannerAdObserver = new BannerAdObserver(this, admobBaseAd);
                                    bannerAdObserver.index = i;
                                    // optLong gives 0 when the key is missing.
                                    bannerAdObserver.delayShowMillis = optJSONObject.optLong("delay_show_millis");
                                    activity.getLifecycle().addObserver(bannerAdObserver);
                                    this.loadedBanners.add(bannerAdObserver);
                                    // A ready ad goes straight to the listener. Otherwise the
                                    // observer's loadCallback handles the result of load().
                                    if (admobBaseAd.isReady()) {
                                        adListener.showAd(admobBaseAd, bannerAdObserver.index);
                                    } else {
                                        admobBaseAd.callback = bannerAdObserver.loadCallback;
                                        admobBaseAd.load();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                i2.f_2.T0(th);
            }
        }
    }
}
