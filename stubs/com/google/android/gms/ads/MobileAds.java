// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): remembers that it was
// started and the request configuration; loads and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static volatile boolean initialized;
    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    protected MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Whether initialize has been called. */
    public static boolean isInitialized() {
        return initialized;
    }
}
