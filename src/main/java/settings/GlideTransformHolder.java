package settings;

/**
 * A setting read when the video engine is first set up: whether its streaming context is made
 * with the extra flag bit 0x2. Nothing in the program turns it on.
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    public static volatile boolean extraFlagEnabled = false;
}
