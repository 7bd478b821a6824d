/*
 * Decides when interstitials may show and reads remote config for the ad code. A shared last-shown
 * timestamp, which AdEventListener sets after an interstitial, is compared against an interval
 * read from the "ad_show_frequency_config" JSON. When that JSON is blank, unparsable or lacks the
 * key, the interval is 30 seconds. While ViewExtensions.bypassAds is set, the interval check
 * returns true without reading config, and config reads return an empty string.
 */
package com.synerix.android.mvmaker.base;

import ad.TimelineUtils;

import androidx.lifecycle.p0_2;

import reporting.ErrorReporter;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.reflect.ViewExtensions;

public abstract class AdGate {
    public static final p0_2 adState;
    /**
     * Epoch milliseconds of the last interstitial. It is 0 until first set, so the first check
     * passes.
     */
    public static long lastInterstitialTime;

    static {
        adState = new p0_2();
    }

    // True while ads are held, or once the configured interval since the last interstitial has passed.
    public static boolean isInterstitialBlocked() {
        int defaultDeltaSeconds;
        if (ViewExtensions.bypassAds) {
            return true;
        }
        String config = TimelineUtils.getInstance().getConfig("ad_show_frequency_config");
        if (StringsKt.isBlank(config)) {
            defaultDeltaSeconds = 30;
        } else {
            try {
                defaultDeltaSeconds = new JSONObject(config).optInt("interstitial_delta_seconds", 30);
            } catch (Throwable error) {
                ErrorReporter.report(error);
                // A parse failure is reported and falls back to the same 30-second default as a
                // blank config.
                defaultDeltaSeconds = 30;
            }
        }
        // Example: with a 30-second interval and the last interstitial 31000 ms ago, 31000 > 30000
        // returns true; at exactly 30000 ms it returns false.
        return (System.currentTimeMillis() - lastInterstitialTime) > (defaultDeltaSeconds * 1000);
    }

    /** Whether an interstitial may be shown now: the same interval gate as isInterstitialBlocked. */
    public static boolean filterInterstitial() {
        return isInterstitialBlocked();
    }

    /**
     * Returns an empty string instead of querying while bypassAds is set, so callers' isBlank
     * checks treat it as no config.
     */
    public static String getRemoteConfig(String key) {
        if (ViewExtensions.bypassAds) {
            return "";
        }
        return TimelineUtils.getInstance().getConfig(key);
    }

    /**
     * True only for an entitled user who is not basic-only, with bypassAds off, and when
     * "popup_iap_config" parses with is_show_import_launch true. A blank config or any parse error
     * gives false, and the parse error is reported.
     */
    public static boolean isImportLaunchPopupEnabled() {
        AppSettings appSettings = AppSettings.INSTANCE;
        if (!AppSettings.isEntitled(true)) {
            return false;
        }
        if (AppSettings.isBasicOnly()) {
            return false;
        }
        if (ViewExtensions.bypassAds) {
            return false;
        }
        String config = TimelineUtils.getInstance().getConfig("popup_iap_config");
        if (StringsKt.isBlank(config)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(config);
            return json.optBoolean("is_show_import_launch");
        } catch (Throwable error) {
            ErrorReporter.report(error);
            return false;
        }
    }
}
