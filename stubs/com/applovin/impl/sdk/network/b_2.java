// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.network.b_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and no postback is sent.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {

    public static void e(b_2 service, d_2 request, AppLovinPostbackListener listener) {
    }
}
