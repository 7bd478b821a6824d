// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.nativeAd.b_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
