package og;

/** A key and its value as the request signer joins them (FormatLambda: "key=value" or "key:value"). */
public final class k_2 {

    private final Object first;
    private final Object second;

    public k_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The key. */
    public Object a() {
        return first;
    }

    /** The value. */
    public Object b() {
        return second;
    }

    /** The first of the pair (the same as a()). */
    public Object c() {
        return first;
    }

    /** The second of the pair (the same as b()). */
    public Object d() {
        return second;
    }
}
