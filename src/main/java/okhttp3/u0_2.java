package okhttp3;

/** The program's short name for RequestBody.Companion: a(text, type) = text.toRequestBody(type). */
public final class u0_2 {
    u0_2() {
    }

    public static t0_2 a(String content, i0_2 contentType) {
        return new t0_2(RequestBody.create(content, contentType != null ? contentType.mediaType : null));
    }
}
