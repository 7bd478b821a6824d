// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.NativeCrashReporter), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.sdk;

public class NativeCrashReporter {

    public static void a(NativeCrashReporter reporter, e_2.b_2 report) {
    }
}
