/*
 * Holds a per-instance mutable item list and a shared zero flag constant.
 */
package app.foreground;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class TextRules {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

    public final ArrayList items = new ArrayList<>();
}
