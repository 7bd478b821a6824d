// Stand-in for the AppLovin SDK's AppLovinAd (com.applovin.sdk): an ad. The AppLovin SDK is not
// available here, so no ad is ever served.
package com.applovin.sdk;

public interface AppLovinAd {
}
