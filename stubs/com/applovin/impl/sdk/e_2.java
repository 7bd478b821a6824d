// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.e_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its nested report b_2 is never made.
package com.applovin.impl.sdk;

public class e_2 {

    public static class b_2 {
    }
}
