/*
 * Fixes once, at class load, whether ads are off: true when either entitlement check passes.
 */
package com.synerix.android.mvmaker.base;

public abstract class AdFlags {
    public static final boolean adsDisabled;

    static {
        AppSettings appSettings = AppSettings.INSTANCE;
        adsDisabled = AppSettings.isEntitled(true)
                || AppSettings.isBasicEntitled(true);
    }
}
