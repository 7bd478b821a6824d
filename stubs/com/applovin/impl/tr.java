// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.tr), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl;

public final class tr {

    private tr() {
    }

    public static void b(com.applovin.impl.adview.b_2 view) {
    }
}
