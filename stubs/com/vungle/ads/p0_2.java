// Stand-in for the Vungle SDK's internal ad object p0_2 (com.vungle.ads), reached by the code's
// shared dispatcher through h0_2.b. The Vungle SDK is not available here; the stand-in keeps the
// last error it was given.
package com.vungle.ads;

public class p0_2 {
    volatile VungleError lastError;

    public VungleError getLastError() {
        return lastError;
    }
}
