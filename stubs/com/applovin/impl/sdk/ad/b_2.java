// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.sdk.ad.b_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its accessors have no ad to read and answer null.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public final class b_2 {

    private b_2() {
    }

    public static Object B(tl ad) {
        return null;
    }

    public static Object E(tl ad) {
        return null;
    }

    public static Object H(tl ad) {
        return null;
    }

    public static Object I(tl ad) {
        return null;
    }

    public static Object M(tl ad) {
        return null;
    }

    public static Object O(tl ad) {
        return null;
    }

    public static Object P(tl ad) {
        return null;
    }

    public static Object T(tl ad) {
        return null;
    }

    public static Object W(tl ad) {
        return null;
    }

    public static Object x(tl ad) {
        return null;
    }

    public static Object z(Object function, tl ad) {
        return null;
    }
}
