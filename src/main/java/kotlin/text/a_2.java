package kotlin.text;

import java.nio.charset.Charset;

/** The program's short name for kotlin.text.Charsets; a is UTF-8. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
