// Stand-in for the Mintegral (com.mbridge) SDK's controller singleton c_2: holds the app id the
// SDK was started with. Nothing starts the SDK here, so the id stays empty.
package com.mbridge.msdk.foundation.controller;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private volatile String appId = "";

    private c_2() {
    }

    /** The single controller. */
    public static c_2 m() {
        return INSTANCE;
    }

    /** The app id; empty while the SDK has not been started. */
    public String k() {
        return appId;
    }
}
