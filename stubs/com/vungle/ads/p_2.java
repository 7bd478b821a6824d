// Stand-in for the Vungle SDK's internal ad-listener relay p_2 (com.vungle.ads): the code's shared
// dispatcher reaches it as p_2.a(relay, error). The Vungle SDK is not available here, so no relay
// exists; the stand-in keeps the last error it was given.
package com.vungle.ads;

public class p_2 {

    private volatile VungleError lastError;

    public static void a(p_2 relay, VungleError error) {
        relay.lastError = error;
    }

    public VungleError getLastError() {
        return lastError;
    }
}
