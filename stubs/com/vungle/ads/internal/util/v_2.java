// Stand-in for the Vungle SDK's logger v_2 (com.vungle.ads.internal.util): w writes a warning to
// the Android log.
package com.vungle.ads.internal.util;

import android.util.Log;

public final class v_2 {

    private v_2() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
