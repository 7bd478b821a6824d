// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase.remoteconfig):
// nothing is fetched from a server, so every key has no remote value and reads as Firebase's own
// default for a missing string, "" (the code then keeps its own defaults), unless the app's
// in-app defaults (setDefaults) name it.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    /** Firebase's value for a string key that has no value. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Activated values; a fetch would fill it, and the stand-in never fetches. */
    private final Map<String, String> activated = new HashMap<>();

    /** In-app defaults (the app's remote_config_defaults), read when a key has no value. */
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** Replaces the in-app defaults. */
    public void setDefaults(Map<String, String> values) {
        synchronized (activated) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            if (value == null) {
                value = defaults.get(key);
            }
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
