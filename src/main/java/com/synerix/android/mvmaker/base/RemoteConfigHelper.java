package com.synerix.android.mvmaker.base;

/**
 * Remote config reads for the ad agents; the same read as AdGate.getRemoteConfig (empty while
 * ads are bypassed).
 */
public final class RemoteConfigHelper {
    private RemoteConfigHelper() {
    }

    public static String getRemoteConfig(String key) {
        return AdGate.getRemoteConfig(key);
    }
}
