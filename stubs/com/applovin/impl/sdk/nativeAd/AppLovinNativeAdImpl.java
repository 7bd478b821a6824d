// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its accessor has no ad to read and answers null.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {

    public static Object x(tl ad) {
        return null;
    }
}
