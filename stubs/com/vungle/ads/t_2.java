// Stand-in for the Vungle SDK's internal ad object t_2 (com.vungle.ads), reached by the code's
// shared dispatcher through s_2.f. The Vungle SDK is not available here, so none is made; the
// stand-in keeps the last error it was given.
package com.vungle.ads;

public class t_2 {
    volatile VungleError lastError;

    public VungleError getLastError() {
        return lastError;
    }
}
