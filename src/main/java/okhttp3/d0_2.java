package okhttp3;

/**
 * The program's short name for okhttp3.Headers (final in OkHttp): holds the real headers.
 * d(i) = name(i), g(i) = value(i), b(name) = get(name).
 */
public final class d0_2 {
    public final Headers headers;

    public d0_2(Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String d(int index) {
        return headers.name(index);
    }

    public String g(int index) {
        return headers.value(index);
    }

    public String b(String name) {
        return headers.get(name);
    }
}
