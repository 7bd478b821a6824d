/*
 * Holds one shared instance, CURRENT_COLOR, and no state of its own.
 */
package svg.parser;

public class CurrentColor extends ActionClickListener {
    public static final CurrentColor CURRENT_COLOR = new CurrentColor();
}
