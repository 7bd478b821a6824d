package com.synerix.android.lib.log;

import com.google.gson.Gson;

/**
 * The shared Gson instance of GsonHelper (with its number adapters), as the real Gson, and its
 * null-safe toJson.
 */
public final class GsonHolder {

    private GsonHolder() {
    }

    public static final Gson gson = GsonHelper.gson;

    public static String toJson(Object value) {
        return GsonHelper.toJson(value);
    }
}
