// Stand-in for the Adjust attribution SDK (com.adjust.sdk): no Adjust server is reachable, so no
// device id (adid) is ever issued; getAdid answers null on the main thread, as the SDK does while
// it has none.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Adjust {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Adjust() {
    }

    public static void getAdid(OnAdidReadListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> listener.onAdidRead(null));
    }
}
