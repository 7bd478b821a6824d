// Stand-in for the Mintegral (com.mbridge) SDK's log helper ad_2: a, debug; b, error. Writes to
// the Android log only.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ad_2 {

    private ad_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
