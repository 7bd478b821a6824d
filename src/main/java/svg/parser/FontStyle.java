package svg.parser;

// Font style values for the font-style presentation attribute.
public enum FontStyle {
    /**
     * Names are capitalised, so valueOf on a raw keyword such as italic fails.
     */
    Normal,  // roman upright text
    Italic,  // italic text
    Oblique  // oblique text
}
