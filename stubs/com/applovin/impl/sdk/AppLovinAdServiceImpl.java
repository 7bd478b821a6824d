// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.AppLovinAdServiceImpl), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

import com.applovin.impl.p9_2;

public class AppLovinAdServiceImpl {

    public static void c(AppLovinAdServiceImpl service, p9_2 request) {
    }
}
