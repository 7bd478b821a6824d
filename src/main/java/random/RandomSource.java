package random;

import kotlin.random.Random;

/** The effects' source of random shader values: Kotlin's default Random (DEFAULT). */
public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource();

    private RandomSource() {
    }

    /** A random float in [0, 1). */
    public float nextFloat() {
        return Random.Default.nextFloat();
    }

    /** A random float in [0, 1) (the same as nextFloat). */
    public float next() {
        return Random.Default.nextFloat();
    }
}
