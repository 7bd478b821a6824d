// Stand-in for the AppLovin SDK's AppLovinSdkInitializationConfiguration (com.applovin.sdk). The
// AppLovin SDK is not available here, so it is never started.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
