/*
 * Holds one static array of thirteen attribute resource ids.
 */
package app.attrs;

/** Attribute resource ids of a styleable. */
public abstract class AttrIds {

    /**
     * The array reference is final but its elements are not, so a write to any slot is seen by
     * every reader.
     */
    public static final int[] attrIds = {
            16843071,
            16843072,
            2130968796,
            2130968797,
            2130968798,
            2130968800,
            2130968801,
            2130968802,
            2130968951,
            2130968952,
            2130968954,
            2130968955,
            2130968957
    };
}
