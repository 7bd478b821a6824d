// Stand-in for the AppLovin SDK's AppLovinPostbackListener (com.applovin.sdk). The AppLovin SDK is
// not available here, so no postback is ever sent.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
