package ext;

import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * Small helpers of this part under one name: lazy values, sizes on the display, signs and
 * rounding, and the media permissions; the workings are in app.kit.Kit and lazy.SynchronizedLazyValue.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazyValue(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** [value], or 1 when it is 0, so it can be divided by. */
    public static float nonZero(float value) {
        return value == 0f ? 1f : value;
    }

    /** [value] rounded to two decimals. */
    public static float roundScale(float value) {
        return Math.round(value * 100f) / 100f;
    }

    /** -1, 0 or 1 by the sign of [value]. */
    public static float signOf(float value) {
        return Math.signum(value);
    }

    /** The clip's 2D transform fx (its 3D turn is kept there), or null when it has none. */
    public static com.meicam.sdk.NvsVideoFx getTransform2DFx(com.meicam.sdk.NvsVideoClip clip) {
        return clipfx.ClipEffectHelper.findTransform2DFx(clip);
    }
}
