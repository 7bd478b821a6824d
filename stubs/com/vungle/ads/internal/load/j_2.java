// Stand-in for the Vungle SDK's internal load steps j_2 (com.vungle.ads.internal.load): the code's shared dispatcher reaches a (assets downloaded) and b (download failed). The Vungle SDK is not available here, so no loader exists and the steps have nothing to deliver.
package com.vungle.ads.internal.load;


public final class j_2 {

    private j_2() {
    }

    public static void a(k_2 loader, Object downloadResult, com.vungle.ads.internal.network.j_2 call) {
    }

    public static void b(k_2 loader, Throwable error, Object downloadResult) {
    }
}
