// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.f_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

public class f_2 {

    public static class a_2 {
    }

    public static void b(a_2 target, int value) {
    }
}
