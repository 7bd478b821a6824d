// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.exoplayer2.ui.b_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.exoplayer2.ui;

public class b_2 {

    public static void b(b_2 view) {
    }
}
