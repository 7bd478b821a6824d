package svg.parser;

// Values for the stroke-linejoin property.
public enum LineJoin {
    /**
     * Capitalised names, so valueOf on a lowercase keyword fails.
     */
    Miter,
    Round,
    Bevel
}
