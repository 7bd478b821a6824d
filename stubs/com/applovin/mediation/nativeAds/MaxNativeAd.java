// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAd), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and no native ad is ever served.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
