package app.media.filter;

import kotlin.text.p_2;

/**
 * The text checks MediaFileFilter makes, under the short names it calls them by (kotlin.text
 * StringsKt members through kotlin.text.p_2): x1 = endsWith, a2 = startsWith(char), z1 = equals.
 */
final class StringsKt {
    private StringsKt() {
    }

    static boolean x1(String text, String suffix, boolean ignoreCase) {
        return p_2.x1(text, suffix, ignoreCase);
    }

    static boolean a2(CharSequence text, char prefix) {
        return p_2.a2(text, prefix);
    }

    static boolean z1(String text, String other, boolean ignoreCase) {
        return p_2.z1(text, other, ignoreCase);
    }
}
