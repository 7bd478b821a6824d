// Stand-in for the Vungle SDK's internal h0_2 (com.vungle.ads): h0_2.b(ad, error) hands an error
// to the ad object. The Vungle SDK is not available here.
package com.vungle.ads;

public final class h0_2 {

    private h0_2() {
    }

    public static void b(p0_2 ad, VungleError error) {
        ad.lastError = error;
    }
}
