// Stand-in for the Mintegral (com.mbridge) SDK's settings store h_2: maps an app id to the
// setting received for it. No server answers here, so a lookup finds nothing (null).
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {

    private final Map<String, g_2> settings = new HashMap<>();

    /** The setting stored for appId, or null when none was received. */
    public synchronized g_2 b(String appId) {
        return settings.get(appId);
    }
}
