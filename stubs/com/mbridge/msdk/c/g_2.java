// Stand-in for the Mintegral (com.mbridge) SDK's per-app setting g_2: the settings the SDK's
// server would send for one app id. No server is reached here.
package com.mbridge.msdk.c;

public final class g_2 {

    public final String appId;

    public g_2(String appId) {
        this.appId = appId;
    }
}
