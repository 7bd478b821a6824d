package kotlin.text;

/** The program's short name for kotlin.text.Regex; d is Regex.replace(input, replacement). */
public final class g_2 {
    private final Regex regex;

    public g_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String d(String replacement, CharSequence input) {
        return regex.replace(input, replacement);
    }
}
