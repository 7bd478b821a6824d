// Stand-in for the Vungle SDK's internal s_2 (com.vungle.ads): s_2.f(ad, error) hands a load error
// to the ad object. The Vungle SDK is not available here.
package com.vungle.ads;

public final class s_2 {

    private s_2() {
    }

    public static void f(t_2 ad, VungleError error) {
        ad.lastError = error;
    }
}
