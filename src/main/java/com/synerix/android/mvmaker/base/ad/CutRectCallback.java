package com.synerix.android.mvmaker.base.ad;

/**
 * The name under which AdBypassConfig reaches the three bypass deciders of AdConfigProvider, each
 * read lazily into a bypass state: banner ads (kind 5), interstitial ads (kind 6) and the
 * remaining formats, reward ads among them (kind 7).
 */
public final class CutRectCallback {

    private CutRectCallback() {
    }

    /** Decides whether banner ads are bypassed on this device. */
    public static final AdConfigProvider glideRequests = AdConfigProvider.BANNER_BYPASS;

    /** Decides whether interstitial ads are bypassed on this device. */
    public static final AdConfigProvider coverWidth = AdConfigProvider.INTERSTITIAL_BYPASS;

    /** Decides whether reward ads are bypassed on this device. */
    public static final AdConfigProvider templateCollections = AdConfigProvider.NATIVE_BYPASS;
}
