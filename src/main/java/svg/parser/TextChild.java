package svg.parser;

import text.StringFormatter;

// Text within a <text> element.
public class TextChild extends CloseClickListener implements TextContentNode {
    public String text;
    // Has no text style of its own: getTextStyle returns null.
    @Override
    public AlbumViewModel getTextStyle() { return null; }

    /**
     * Wraps the text in single quotes, e.g. TextChild: 'abc'.
     */
    public String toString() { return StringFormatter.appendToString(new StringBuilder("TextChild: '"), this.text, "'"); }
}
