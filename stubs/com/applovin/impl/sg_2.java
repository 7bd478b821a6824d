// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sg_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl;

public class sg_2 {

    public static void i(sg_2 target, boolean flag) {
    }
}
