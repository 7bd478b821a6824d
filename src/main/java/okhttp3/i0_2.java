package okhttp3;

import java.util.regex.Pattern;

/**
 * The program's short name for okhttp3.MediaType (final in OkHttp): holds the real type; d is
 * the type/subtype pattern.
 */
public final class i0_2 {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern d = Pattern.compile(TOKEN + "/" + TOKEN);

    public final MediaType mediaType;

    public i0_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
