/*
 * Ellipse element holding its values in cx, cy, rx and ry.
 */
package svg.parser;

// Ellipse element.
public class Ellipse extends AiStyleSource {
    public TemplatePreviewViewModel cx, cy, rx, ry;
    @Override
    public String getNodeName() { return "ellipse"; }
}
