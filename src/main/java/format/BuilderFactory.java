package format;

/**
 * String building helpers: concat joins the parts' string forms (null as "null") in order.
 */
public final class BuilderFactory {

    private BuilderFactory() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
