package checks;



/**
 * Small helpers of this part under one name: lazy values, sizes on the display, signs and
 * rounding, and the media permissions; the workings are in app.kit.Kit and lazy.SynchronizedLazyValue.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** Equality that allows nulls (two nulls are equal). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
