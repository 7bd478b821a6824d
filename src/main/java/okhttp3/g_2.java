package okhttp3;


/**
 * A short name the program reaches OkHttp through (its only member): l(text) =
 * MediaType.get(text) ("application/json; charset=utf-8".toMediaType()), as an okhttp3.i0_2.
 */
public final class g_2 {
    private g_2() {
    }

    public static i0_2 l(String mediaType) {
        return new i0_2(MediaType.get(mediaType));
    }
}
