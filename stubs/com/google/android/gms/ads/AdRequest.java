// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): keeps the network
// extras the code adds; nothing is ever sent.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {

    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
    }

    /** The extras added for each adapter class. */
    public Map<Class<?>, Bundle> getNetworkExtras() {
        return networkExtras;
    }

    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
