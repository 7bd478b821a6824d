package hashing;

/**
 * Steps of a generated hashCode over several fields: each step adds the field's hash to the
 * running result and multiplies by the factor (31), like coil.fetch.d_2.a does for booleans.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combineLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
