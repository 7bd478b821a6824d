// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.i_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

import android.app.Activity;

public class i_2 {

    public static void a(i_2 target, Activity activity) {
    }

    public static void d(i_2 target, String value) {
    }
}
