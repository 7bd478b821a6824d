package com.synerix.android.lib.log;

import android.text.TextUtils;

import adapters.NumberTypeAdapter;
import app.reflect.ViewExtensions;
import jsontree.JsonTreeWriter;

import com.google.gson.n_2;
import com.google.gson.o_2;
import com.google.gson.p_2;
import com.google.gson.r_2;
import com.google.gson.reflect.TypeToken;
import com.google.gson.s_2;
import com.google.gson.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared Gson instance with custom number adapters. Its helpers return null instead of throwing.
 */
public abstract class GsonHelper {
    public static final n_2 gson;

    static {
        // Boxed and primitive forms of each numeric type get the same adapter, so Integer and int
        // parse alike.
        NumberTypeAdapter intAdapter = new NumberTypeAdapter(2);
        NumberTypeAdapter intAdapter2 = new NumberTypeAdapter(3);
        NumberTypeAdapter intAdapter3 = new NumberTypeAdapter(1);
        NumberTypeAdapter doubleAdapter = new NumberTypeAdapter(0);
        o_2 builder = new o_2();
        builder.j = true;
        builder.b(intAdapter, Integer.class);
        builder.b(intAdapter, Integer.TYPE);
        builder.b(intAdapter2, Long.class);
        builder.b(intAdapter2, Long.TYPE);
        builder.b(intAdapter3, Float.class);
        builder.b(intAdapter3, Float.TYPE);
        builder.b(doubleAdapter, Double.class);
        builder.b(doubleAdapter, Double.TYPE);
        gson = builder.a();
    }

    public static <T> T fromJson(Class<T> cls, String str) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return (T) gson.b(cls, str);
        } catch (Throwable th) {
            ViewExtensions.recordError(th);
            return null;
        }
    }

    public static <T> ArrayList<T> fromJsonList(Class<T> cls, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            n_2 gson2 = gson;
            // The element class is only known at run time, so the list type is built by hand
            // rather than from a TypeToken literal.
            ListParameterizedType listParameterizedType = new ListParameterizedType(cls);
            return (ArrayList) gson2.c(str, TypeToken.get(listParameterizedType));
        } catch (Exception e) {
            ViewExtensions.recordError(e);
            return null;
        }
    }

    public static String listToJson(List list) {
        // A null or empty list gives null, not "[]".
        if (list != null && !list.isEmpty()) {
            try {
                n_2 gson2 = gson;
                // The list is serialised by its runtime class.
                Class<?> cls = list.getClass();
                JsonTreeWriter writer = new JsonTreeWriter();
                gson2.h(list, cls, writer);
                r_2 element = writer.get();
                if (element instanceof p_2) {
                    return ((p_2) element).toString();
                }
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
            // Serialisation failures give null silently.
            return gson.g(obj);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static t_2 toJsonObject(Object obj) {
        try {
            n_2 gson2 = gson;
            r_2 element;
            // Null is not rejected up front. It becomes s_2.b and must still pass the object
            // check.
            if (obj == null) {
                element = s_2.b;
            } else {
                Class<?> cls = obj.getClass();
                JsonTreeWriter writer = new JsonTreeWriter();
                gson2.h(obj, cls, writer);
                element = writer.get();
            }
            // An array or primitive result is recorded as an error and gives null.
            if (element instanceof t_2) {
                return (t_2) element;
            }
            throw new IllegalStateException("Not a JSON Object: " + element);
        } catch (Throwable th) {
            ViewExtensions.recordError(th);
            return null;
        }
    }
}
