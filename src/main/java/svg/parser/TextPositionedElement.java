package svg.parser;

import java.util.ArrayList;

// Parent class of all text-based element objects that have a, possibly empty, of list of x, y,
// dx and dy co-ordinates.
public abstract class TextPositionedElement extends TextContentElement {
    /**
     * Untyped lists; none is initialised here, so each starts as null.
     */
    public ArrayList xList, yList, dxList, dyList;
}
