package com.synerix.android.lib.log;

/**
 * Parses JSON text into an object of a class with GsonHelper's shared Gson; blank text or a parse
 * error gives null.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Class<T> type, String json) {
        return (T) GsonHelper.fromJson(type, json);
    }
}
