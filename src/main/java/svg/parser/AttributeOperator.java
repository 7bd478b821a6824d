package svg.parser;

public enum AttributeOperator {
    EXISTS,   // [ATTR]
    EQUALS,   // [ATTR=VAL]
    INCLUDES, // [ATTR~=VAL]
    /**
     * Matches VAL exactly, or VAL followed by a hyphen, as in CSS.
     */
    DASHMATCH // [ATTR|=VAL]
}
