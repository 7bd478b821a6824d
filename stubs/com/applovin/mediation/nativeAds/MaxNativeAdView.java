// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdView), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {

    public static void b(MaxNativeAd ad, View view) {
    }

    public static void c(MaxNativeAdView view) {
    }
}
