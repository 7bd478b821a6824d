package core;

/**
 * The program's "nothing to return" value (Kotlin's Unit as the Java code spells it): the one
 * value a block or a coroutine step gives when it has no result, and the payload an adapter
 * passes to notifyItemChanged to ask for a partial rebind of a row.
 */
public class UnitValue {

    /** The one value. */
    public static final UnitValue INSTANCE = new UnitValue();

    /** The same value under the lower-case name some callers use. */
    public static final UnitValue instance = INSTANCE;

    protected UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
