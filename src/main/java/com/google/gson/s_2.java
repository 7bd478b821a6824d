package com.google.gson;

/** The program's short name for com.google.gson.JsonNull: b = JsonNull.INSTANCE. */
public final class s_2 extends r_2 {
    public static final s_2 b = new s_2();

    private s_2() {
        super(JsonNull.INSTANCE);
    }
}
