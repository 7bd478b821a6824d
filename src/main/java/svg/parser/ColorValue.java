/*
 * Wraps one packed ARGB colour int, with shared constants for opaque black and fully transparent.
 */
package svg.parser;

// Representation of a specific RGB colour value.
public class ColorValue extends ActionClickListener {
    public static final ColorValue BLACK       = new ColorValue(0xff000000);
    public static final ColorValue TRANSPARENT = new ColorValue(0x00000000);
    public final int argb;
    public ColorValue(int rgbColor)      { this.argb = rgbColor;  }
    /**
     * Prints eight lowercase hex digits with alpha first, e.g. BLACK gives "#ff000000".
     */
    public String toString()             { return String.format("#%08x", this.argb); }
}
