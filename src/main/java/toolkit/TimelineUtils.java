package toolkit;



/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    /** [value], at least [min]. */
    public static float clampValue(float value, float min) { return Math.max(value, min); }
}
