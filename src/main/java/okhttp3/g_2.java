package okhttp3;


/**
 * A short name the program reaches OkHttp through (its only member): l(text) =
 * MediaType.get(text) ("application/json; charset=utf-8".toMediaType()).
 */
public final class g_2 {
    private g_2() {
    }

    public static MediaType l(String mediaType) {
        return MediaType.get(mediaType);
    }
}
