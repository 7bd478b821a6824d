// Stand-in for Liftoff Vungle's VungleError (com.vungle.ads): an ad error with a code. The Vungle
// SDK is not available here.
package com.vungle.ads;

public class VungleError extends Exception {

    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
