package svg.parser;

// Values for the text-anchor property.
public enum TextAnchor {
    /**
     * Capitalised names, so valueOf("middle") does not find Middle.
     */
    Start,
    Middle,
    End
}
