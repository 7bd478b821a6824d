package svg.parser;

import com.caverock.androidsvg.SVGParseException;

// Parent class for text elements containing other elements.
public abstract class TextContentElement extends AudioViewModel {
    // Text content elements cannot have children except for those
    // that implement TextContentNode.
    // So we throw a SVGParseException if we find that we're about to break the rules.
    @Override
    public void addChild(CloseClickListener elem) throws SVGParseException {
        // A null elem also fails instanceof and is rejected with this exception.
        if (!(elem instanceof TextContentNode))
            throw new SVGParseException("Text content elements cannot contain " + elem + " elements.");
        // Only TextContentNode children get past the check, so this method adds nothing else.
        children.add(elem);
    }
}
