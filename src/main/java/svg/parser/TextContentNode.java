package svg.parser;

// Interface for element types that can be children of a <code>TextContentElement</code>.
public interface TextContentNode {
    // Optionally get extra text styling information from the node.
    public AlbumViewModel getTextStyle();
}
