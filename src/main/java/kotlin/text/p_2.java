package kotlin.text;

import java.util.List;

/**
 * The program's short name for Kotlin's string functions (kotlin.text.StringsKt). Each member
 * hands on to the served stdlib; where a caller passes a default mask (the compiler's $default
 * form), the bits set in it mean "use the default" for the argument they stand for.
 */
public final class p_2 {
    private p_2() {
    }

    /** StringsKt.contains(text, other, ignoreCase). */
    public static boolean s1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.contentEquals(text, other, ignoreCase). */
    public static boolean v1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contentEquals(text, other, ignoreCase);
    }

    /** StringsKt.endsWith(text, char, ignoreCase). */
    public static boolean w1(CharSequence text, char suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** StringsKt.endsWith(text, suffix, ignoreCase). */
    public static boolean x1(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** StringsKt.equals(a, b, ignoreCase). */
    public static boolean z1(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** StringsKt.indexOf(text, string, startIndex, ignoreCase), with the default mask. */
    public static int E1(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** StringsKt.isBlank(text). */
    public static boolean G1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.lastIndexOf(text, char, startIndex), with the default mask. */
    public static int H1(CharSequence text, char c, int startIndex, int mask) {
        if ((mask & 2) != 0) startIndex = StringsKt.getLastIndex(text);
        return StringsKt.lastIndexOf(text, c, startIndex, false);
    }

    /** StringsKt.lastIndexOf(text, string, lastIndex, ignoreCase), with the default mask. */
    public static int I1(CharSequence text, String string, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), ignoreCase);
    }

    /** StringsKt.removePrefix(text, prefix). */
    public static String Q1(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase). */
    public static String S1(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** StringsKt.split(text, delimiters). */
    public static List<String> W1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.split(text, delimiters). */
    public static List<String> X1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase). */
    public static boolean Z1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.startsWith(text, char). */
    public static boolean a2(CharSequence text, char prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** StringsKt.substringAfter(text, delimiter, missingDelimiterValue). */
    public static String c2(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringAfter(text, char): the whole text when the char is missing. */
    public static String d2(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** StringsKt.substringAfterLast(text, char, missingDelimiterValue). */
    public static String e2(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue). */
    public static String f2(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringBefore(text, char): the whole text when the char is missing. */
    public static String g2(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.substringBefore(text, delimiter): the whole text when it is missing. */
    public static String h2(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.substringBeforeLast(text, char, missingDelimiterValue). */
    public static String i2(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    /** StringsKt.substringBeforeLast(text, ".", missingDelimiterValue): the name without its extension. */
    public static String j2(String text, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, ".", missingDelimiterValue);
    }

    /** StringsKt.trim(text). */
    public static CharSequence k2(CharSequence text) {
        return StringsKt.trim(text);
    }
}
