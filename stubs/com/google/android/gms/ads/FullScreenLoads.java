// Part of the stand-in for Google Mobile Ads (com.google.android.gms.ads): the shared load path
// of the interstitial, rewarded and app-open stand-ins. It checks the arguments as the SDK does
// and answers every load, on the main thread, with the "no fill" error.
package com.google.android.gms.ads;

import android.content.Context;

public final class FullScreenLoads {

    private FullScreenLoads() {
    }

    public static void failLoad(Context context, String adUnitId, AdRequest request, AdLoadCallback<?> callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (callback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        NoFill.post(() -> callback.onAdFailedToLoad(NoFill.error()));
    }
}
