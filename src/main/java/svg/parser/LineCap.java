package svg.parser;

// Values for the stroke-linecap property.
public enum LineCap {
    /**
     * Capitalised names, so valueOf("butt") does not find Butt.
     */
    Butt,
    Round,
    Square
}
