package com.google.gson;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;

/**
 * The program's short name for com.google.gson.Gson: holds a real Gson (new n_2() is new Gson(),
 * o_2.a() builds one). b(class, json) = fromJson(json, class), c(json, typeToken) =
 * fromJson(json, typeToken), g(object) = toJson(object), h(object, type, writer) =
 * toJson(object, type, writer); toJson(object) as in Gson (Kotlin callers use that name).
 */
public final class n_2 {
    public final Gson gson;

    public n_2() {
        this(new Gson());
    }

    public n_2(Gson gson) {
        this.gson = gson;
    }

    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }

    public Object c(String json, TypeToken<?> type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public void h(Object value, Type type, JsonWriter writer) {
        gson.toJson(value, type, writer);
    }
}
