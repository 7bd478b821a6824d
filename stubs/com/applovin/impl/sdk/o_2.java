// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.o_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

public class o_2 {

    public static void b(o_2 target, Long value) {
    }
}
