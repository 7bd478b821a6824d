package okhttp3;

/** The program's short name for okhttp3.Headers.Builder: d(name, value) = add, f() = build. */
public final class c0_2 {
    private final Headers.Builder builder = new Headers.Builder();

    public c0_2 d(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public d0_2 f() {
        return new d0_2(builder.build());
    }
}
