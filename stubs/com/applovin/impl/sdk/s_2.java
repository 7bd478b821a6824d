// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.s_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

import java.util.List;

public class s_2 {

    public static void a(s_2 target, String value) {
    }

    public static void d(s_2 target, List list) {
    }
}
