package textutil;

/** String concatenation as the binding classes call it: {@code a + b} (null shows as "null"). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }
}
