package kotlin.text;

/** The program's short name for Kotlin's generated string functions (kotlin.text.StringsKt). */
public final class q_2 {
    private q_2() {
    }

    /** StringsKt.dropLast(text, 1). */
    public static String m2(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** StringsKt.last(text). */
    public static char n2(CharSequence text) {
        return StringsKt.last(text);
    }
}
