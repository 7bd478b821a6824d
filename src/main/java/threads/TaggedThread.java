package threads;

/**
 * A thread whose name also carries a tag saying which class of the program made it (the tag starts
 * with a zero-width space, so it does not show in most viewers). tagName builds such names; a
 * name that already carries a tag keeps it.
 */
public class TaggedThread extends Thread {

    /** Every tag starts with this mark. */
    public static final String MARK = "\u200b";

    public TaggedThread(Runnable target, String name, String tag) {
        super(target, tagName(name, tag));
    }

    public TaggedThread(String name, String tag) {
        super(tagName(name, tag));
    }

    /**
     * name followed by tag; a null name gives the tag alone, and a name that already has a tag
     * (it contains MARK) is returned as it is.
     */
    public static String tagName(String name, String tag) {
        if (name == null) {
            return tag;
        }
        if (tag == null || name.contains(MARK)) {
            return name;
        }
        return name + tag;
    }
}
