package com.google.gson;

/** The program's short name for com.google.gson.JsonArray. */
public final class p_2 extends r_2 {
    public p_2(JsonArray array) {
        super(array);
    }
}
