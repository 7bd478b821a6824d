// Part of the stand-in for Google Mobile Ads (com.google.android.gms.ads): no ad is ever served
// here, so every load ends, on the main thread, in the load callback's failure with a
// "no fill" error (code 3), as the real SDK reports when it has no ad to give.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    static final int ERROR_CODE_NO_FILL = 3;
    static final String DOMAIN = "com.google.android.gms.ads";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, null);
    }

    static void post(Runnable action) {
        MAIN.post(action);
    }
}
