// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {

    public static void a(MaxAdPlacer placer, int position) {
    }

    public static void b(MaxAdPlacer placer) {
    }
}
