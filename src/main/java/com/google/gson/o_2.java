package com.google.gson;

import java.lang.reflect.Type;

/**
 * The program's short name for com.google.gson.GsonBuilder: b(adapter, type) =
 * registerTypeAdapter(type, adapter); the field j, when true, asks for serializeNulls (the
 * program sets it and never reads it); a() = create(), handed out as an n_2.
 */
public final class o_2 {
    private final GsonBuilder builder = new GsonBuilder();
    public boolean j;

    public o_2 b(Object typeAdapter, Type type) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public n_2 a() {
        if (j) {
            builder.serializeNulls();
        }
        return new n_2(builder.create());
    }
}
