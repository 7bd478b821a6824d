/*
 * Keeps one shared Gson configured with custom number adapters and wraps it in conversion helpers
 * that catch failures and return null. fromJson, fromJsonList and toJsonObject report the caught
 * error through ViewExtensions.recordError, while listToJson and toJson drop it. Empty strings,
 * null objects and null or empty lists return null before Gson is called. The exception is
 * toJsonObject, which turns null into JsonNull and then fails its object check.
 */
package com.synerix.android.lib.log;

import android.text.TextUtils;

import adapters.NumberTypeAdapter;
import app.reflect.ViewExtensions;
import jsontree.JsonTreeWriter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class GsonHelper {
    public static final Gson gson;

    static {
        // Each boxed type and its primitive share one adapter instance, so Integer and int fields
        // (and likewise long, float, double) are read and written the same way.
        NumberTypeAdapter intAdapter = new NumberTypeAdapter(2);
        NumberTypeAdapter intAdapter2 = new NumberTypeAdapter(3);
        NumberTypeAdapter intAdapter3 = new NumberTypeAdapter(1);
        NumberTypeAdapter doubleAdapter = new NumberTypeAdapter(0);
        GsonBuilder builder = new GsonBuilder();
        // Null fields are written as JSON null instead of being left out of the output.
        builder.serializeNulls();
        builder.registerTypeAdapter(Integer.class, intAdapter);
        builder.registerTypeAdapter(Integer.TYPE, intAdapter);
        builder.registerTypeAdapter(Long.class, intAdapter2);
        builder.registerTypeAdapter(Long.TYPE, intAdapter2);
        builder.registerTypeAdapter(Float.class, intAdapter3);
        builder.registerTypeAdapter(Float.TYPE, intAdapter3);
        builder.registerTypeAdapter(Double.class, doubleAdapter);
        builder.registerTypeAdapter(Double.TYPE, doubleAdapter);
        gson = builder.create();
    }

    public static <T> T fromJson(Class<T> cls, String str) {
        // TextUtils.isEmpty is true for both null and "", so either input returns null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return (T) gson.fromJson(str, cls);
        } catch (Throwable th) {
            // fromJson catches every Throwable here, while fromJsonList catches only Exception.
            ViewExtensions.recordError(th);
            return null;
        }
    }

    public static <T> ArrayList<T> fromJsonList(Class<T> cls, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            Gson gson2 = gson;
            // Passing ArrayList<cls> rather than a raw list makes Gson build elements of cls. For
            // example, Foo.class yields an ArrayList<Foo> instead of a list of generic maps.
            ListParameterizedType listParameterizedType = new ListParameterizedType(cls);
            return (ArrayList) gson2.fromJson(str, TypeToken.get(listParameterizedType));
        } catch (Exception e) {
            ViewExtensions.recordError(e);
            return null;
        }
    }

    public static String listToJson(List list) {
        // A null or empty list returns null, not "[]".
        if (list != null && !list.isEmpty()) {
            try {
                Gson gson2 = gson;
                Class<?> cls = list.getClass();
                JsonTreeWriter writer = new JsonTreeWriter();
                // Writing into a JSON tree rather than straight to a string lets the result be
                // checked as an array before it is returned.
                gson2.toJson(list, cls, writer);
                JsonElement element = writer.get();
                if (element instanceof JsonArray) {
                    return ((JsonArray) element).toString();
                }
                // This exception is caught just below, so a non-array result also ends in null,
                // with nothing recorded.
                throw new IllegalStateException("Not a JSON Array: " + element);
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return gson.toJson(obj);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static JsonObject toJsonObject(Object obj) {
        try {
            Gson gson2 = gson;
            JsonElement element;
            // Null is not rejected up front. It becomes JsonNull.INSTANCE and must still pass the object
            // check.
            if (obj == null) {
                element = JsonNull.INSTANCE;
            } else {
                Class<?> cls = obj.getClass();
                JsonTreeWriter writer = new JsonTreeWriter();
                gson2.toJson(obj, cls, writer);
                element = writer.get();
            }
            // Anything other than an object fails here. For example, a String becomes a
            // JsonPrimitive, the exception is thrown, and the method records it and returns null.
            if (element instanceof JsonObject) {
                return (JsonObject) element;
            }
            throw new IllegalStateException("Not a JSON Object: " + element);
        } catch (Throwable th) {
            ViewExtensions.recordError(th);
            return null;
        }
    }
}
