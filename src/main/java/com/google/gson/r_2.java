package com.google.gson;

/**
 * The program's short name for com.google.gson.JsonElement: holds the real element. of(element)
 * gives the matching kind (t_2 object, p_2 array, s_2 null, r_2 otherwise). f() =
 * getAsJsonPrimitive, i() = getAsString; toString is the element's JSON text.
 */
public class r_2 {
    public final JsonElement element;

    protected r_2(JsonElement element) {
        this.element = element;
    }

    /** The program's view of a gson element (null stays null). */
    public static r_2 of(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new t_2(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new p_2(element.getAsJsonArray());
        }
        if (element.isJsonNull()) {
            return s_2.b;
        }
        return new r_2(element);
    }

    public r_2 f() {
        return new r_2(element.getAsJsonPrimitive());
    }

    public String i() {
        return element.getAsString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && element.equals(((r_2) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
