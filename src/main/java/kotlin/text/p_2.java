package kotlin.text;

/**
 * The program's short name for Kotlin's string functions (kotlin.text.StringsKt), kept for the
 * purchase, reward and media-SDK licence code. Each member hands on to the served stdlib.
 */
public final class p_2 {
    private p_2() {
    }

    /** StringsKt.contains(text, other, ignoreCase). */
    public static boolean s1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.endsWith(text, char, ignoreCase). */
    public static boolean w1(CharSequence text, char suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** StringsKt.endsWith(text, suffix, ignoreCase). */
    public static boolean x1(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** StringsKt.isBlank(text). */
    public static boolean G1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.substringAfterLast(text, char, missingDelimiterValue). */
    public static String e2(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringBefore(text, char): the whole text when the char is missing. */
    public static String g2(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.substringBeforeLast(text, ".", missingDelimiterValue): the name without its extension. */
    public static String j2(String text, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, ".", missingDelimiterValue);
    }
}
