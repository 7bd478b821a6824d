// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.k_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k_2 {

    public static void b(k_2 target, AppLovinBidTokenCollectionListener listener) {
    }
}
