/*
 * Holds the process-wide ad objects. adsById maps config ids to built ads, and placementAds maps
 * placement ids to lists of those ads; AdLoader2.initAds fills both. On class load it registers a
 * FunctionObserver with each of four observables: three entitlement observables from AppSettings
 * and one from GlideTransformHolder, each carrying its own ReleaseAdsAction. createAd turns one
 * JSON entry into an ad through AdManager unless the matching bypass is on. clearAds empties both
 * maps.
 */
package com.synerix.android.mvmaker.base.ad;

import android.content.Context;

import androidx.lifecycle.m0_2;

import app.ads.AdManager;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.mvmaker.base.AppSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import glide.GlideTransformHolder;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class AdIdRegistry {
    /**
     * Handed to AdManager.setTestDevices by AdLoader2.initAds once adsById is non-empty.
     */
    public static final List hashedDeviceIds;
    /**
     * Keys are ids from the id_config object and values are AdmobBaseAd instances. It is a plain
     * HashMap with no locking.
     */
    public static final HashMap adsById;
    /**
     * Keys are placement ids and each value is a List of AdmobBaseAd without duplicates. initAds
     * removes a key rather than store an empty list for it.
     */
    public static final HashMap placementAds;

    static {
        hashedDeviceIds = CollectionsKt.listOf(new String[]{
                "B3EEABB8EE11C2BE770B684D95219ECB", "6E57320CEB9E864279FA15791F1BBF5D",
                "D78ACFEDBC3A1524CFEC8CFEE2A285A8", "133B5A10B44E628E6F8B9F340C7D0082",
                "A51B618AB4E3A261000A832DF618CE78", "B5122DEBAB1459F585550D41C8EF79FA",
                "C79D8D673B56831CF0CB819E08B5BEEC", "301F59BC1D75EBFE3AAEBD4BA97BCA0C",
                "9503C5D994C0E5AF9D5E9274B9A416F7", "F8CE6CA3F5BA81E7A7B5601C8C4187A8",
                "ED523D710FFAB753381E697AF43D2075", "029F2C7E44D6961692177D3ED1413E71",
                "DD906094607C0658FA34DF5A03540C0B", "A3C30241382B16467B19BAEFCDB406C2",
                "D953C0FC772105A0457A1F4FBE94D983", "D5E80E81FB4191B52AA10CDBAF2217AC",
                "C2F9C4A8F443064A6F59A1A1BA8605B2", "1EA858BE0DE476AFC9F6673C103D4863",
                "7290F245524F58B9EADFEA7E007DCD5E", "9C113D19D1CF253DFEB99078F670A900",
                "8A86EC4EAFA20AEFA0D68E7EDFF4AB46", "5EA90B27D012ED7340866BFC244A9BD3",
                "2CE9AA3FB905B321BAA6B2ED88DAAE86" });
        adsById = new HashMap();
        placementAds = new HashMap();

        // Each of the four registrations wraps a ReleaseAdsAction in a FunctionObserver built with
        // 0 and passes it to the observable's f. This runs once, on the registry's first use.
        m0_2 observable1 = AppSettings.basicEntitlementData;
        ReleaseAdsAction basicRelease = ReleaseAdsAction.BASIC_ENTITLEMENT_RELEASE;
        observable1.f(new FunctionObserver(0, basicRelease));

        m0_2 observable2 = AppSettings.fullEntitlementData;
        ReleaseAdsAction fullRelease = ReleaseAdsAction.FULL_ENTITLEMENT_RELEASE;
        observable2.f(new FunctionObserver(0, fullRelease));

        m0_2 observable3 = AppSettings.fullEntitlementAltData;
        ReleaseAdsAction fullAltRelease = ReleaseAdsAction.FULL_ENTITLEMENT_RELEASE_ALT;
        observable3.f(new FunctionObserver(0, fullAltRelease));

        m0_2 observable4 = GlideTransformHolder.intensiveRamData;
        ReleaseAdsAction ramRelease = ReleaseAdsAction.INTENSIVE_RAM_RELEASE;
        observable4.f(new FunctionObserver(0, ramRelease));
    }

    /**
     * Returns null when type or id is blank, when type is none of the four handled strings, or
     * when the bypass for that type is on. Each ad gets the application context even when an
     * Activity is passed in.
     */
    public static AdmobBaseAd createAd(Context context, JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        String adId = jsonObject.optString("id");
        // optString gives an empty string, not null, for a missing key, so isBlank is the check
        // that rejects an absent field.
        if (type == null || StringsKt.isBlank(type) || adId == null || StringsKt.isBlank(adId)) {
            return null;
        }

        // Example: {"type":"interstitial_applovin","id":"x"} yields an applovin ad only when
        // neither the reward bypass nor applovinDisabled is set. A type such as "banner_admob"
        // falls through to null.
        switch (type) {
            case "native_admob":
                if (!AdBypassConfig.isInterstitialBypassed()) {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    return AdManager.createAd(appContext, 1, adId, "admob");
                }
                break;

            case "interstitial_admob":
                if (!AdBypassConfig.isRewardBypassed()) {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    return AdManager.createAd(appContext, 0, adId, "admob");
                }
                break;

            case "open_admob":
                if (!AdBypassConfig.isRewardBypassed()) {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    return AdManager.createAd(appContext, 5, adId, "admob");
                }
                break;

            case "interstitial_applovin":
                if (!AdBypassConfig.isRewardBypassed() && !AdBypassConfig.applovinDisabled) {
                    Context appContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    return AdManager.createAd(appContext, 0, adId, "applovin");
                }
                break;
        }
        return null;
    }

    /**
     * Once both maps are empty, AdLoader2.initAds no longer treats the registry as fresh and
     * rebuilds it from remote config.
     */
    public static void clearAds() {
        adsById.clear();
        placementAds.clear();
    }
}
