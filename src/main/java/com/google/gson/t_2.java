package com.google.gson;

/**
 * The program's short name for com.google.gson.JsonObject: j(key) = remove(key), giving the
 * removed element (the program takes each per-property entry out of a clip's JSON this way and
 * stores it on its own).
 */
public final class t_2 extends r_2 {
    public t_2(JsonObject object) {
        super(object);
    }

    public JsonObject object() {
        return (JsonObject) element;
    }

    public r_2 j(String key) {
        return r_2.of(object().remove(key));
    }
}
