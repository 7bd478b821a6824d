package transform;

import androidx.lifecycle.p0_2;

/**
 * Process-wide flags: whether a video is being compiled (exported) or the timeline is seeking
 * right now, and the entitlement signal on which the reward ads are reset when it turns true.
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    /** Turns true when the reward ads are to be reset; starts false. */
    public static final p0_2<Boolean> defaultCleanupEvents = new p0_2<>(false);

    private static volatile boolean compiling;
    private static volatile boolean seeking;

    public static void setCompiling(boolean value) {
        compiling = value;
    }

    public static boolean isCompiling() {
        return compiling;
    }

    public static void setSeeking(boolean value) {
        seeking = value;
    }

    public static boolean isSeeking() {
        return seeking;
    }
}
