package math;

/** Linear interpolation for the crop rectangle's edges. */
public final class BuilderFactory {

    private BuilderFactory() {
    }

    /** (to - from) * fraction + base: with base = from, the point [fraction] of the way from [from] to [to]. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
