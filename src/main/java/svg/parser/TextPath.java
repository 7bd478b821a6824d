/*
 * Text content element that places text along a path, with a startOffset value.
 */
package svg.parser;

// Defines a text string along a path.
public class TextPath extends TextContentElement implements TextContentNode {
    public String text;
    public AlbumViewModel path;
    public TemplatePreviewViewModel startOffset;
    @Override
    public AlbumViewModel getTextStyle() { return this.path; }
    @Override
    public String getNodeName()          { return "textPath";}
}
