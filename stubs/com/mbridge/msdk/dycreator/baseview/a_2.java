// Stand-in for com.mbridge.msdk.dycreator.baseview.a_2: the code keeps its small shared helpers
// under this name (data-class hash steps, string building, one-line log helpers). Written from the
// callers; no ad SDK code.
package com.mbridge.msdk.dycreator.baseview;

import android.util.Log;

public class a_2 {

    protected a_2() {
    }

    /** One hash step for a float field: (hash + Float.hashCode(value)) * factor. */
    public static int b(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** One hash step for an int field: (hash + Integer.hashCode(value)) * factor. */
    public static int c(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** One hash step for a non-null object field: (hash + value.hashCode()) * factor. */
    public static int d(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** prefix followed by the number, e.g. g("00:00.", 5) is "00:00.5". */
    public static String g(String prefix, long value) {
        return prefix + value;
    }

    /** Plain concatenation; a null first part reads "null", as in a Kotlin string template. */
    public static String j(String first, String second) {
        return first + second;
    }

    /** Builds prefix + value, writes it to the info log under tag, and returns it. */
    public static String m(String prefix, boolean value, String tag) {
        String message = prefix + value;
        Log.i(tag, message);
        return message;
    }

    /** Appends text and one closing character, and returns the whole builder as a string. */
    public static String o(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    /** Appends a boolean and a suffix, and returns the whole builder as a string. */
    public static String p(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Starts a builder with text, int, text, int, text. */
    public static StringBuilder r(String first, int a, String second, int b, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    /** Appends float, text, float, text to the builder. */
    public static void x(StringBuilder builder, float a, String first, float b, String second) {
        builder.append(a);
        builder.append(first);
        builder.append(b);
        builder.append(second);
    }

    /** Appends the last part and writes the whole message to the warning log under tag. */
    public static void y(StringBuilder builder, String last, String tag) {
        builder.append(last);
        Log.w(tag, builder.toString());
    }

    /** Writes prefix + value to the warning log under tag. */
    public static void C(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }
}
