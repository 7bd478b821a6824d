package threads;

/** Builds thread names that carry the creating class's tag (see TaggedThread.tagName). */
public final class ThreadNames {

    private ThreadNames() {
    }

    public static String makeName(String name, String tag) {
        return TaggedThread.tagName(name, tag);
    }
}
