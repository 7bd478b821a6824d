// Stand-in for com.mbridge.msdk.dycreator.baseview.HashUtil: the code's data-class hash step for
// an int field, kept under this name. Written from the callers.
package com.mbridge.msdk.dycreator.baseview;

public final class HashUtil {

    private HashUtil() {
    }

    /** (hash + Integer.hashCode(value)) * factor. */
    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
