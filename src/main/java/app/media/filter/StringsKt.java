package app.media.filter;

/**
 * The text checks MediaFileFilter makes, under the short names it calls them by (kotlin.text
 * StringsKt members): x1 = endsWith, a2 = startsWith(char), z1 = equals.
 */
final class StringsKt {
    private StringsKt() {
    }

    static boolean x1(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    static boolean a2(CharSequence text, char prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }

    static boolean z1(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }
}
