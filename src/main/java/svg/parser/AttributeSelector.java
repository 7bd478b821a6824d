/*
 * Holds one attribute condition from a selector: the attribute name, how to compare, and the value
 * to compare against.
 */
package svg.parser;

public class AttributeSelector {
    public final String name;
    public final AttributeOperator operator;
    public final String value;

    public AttributeSelector(String n, AttributeOperator op, String v) {
        this.name     = n;
        this.operator = op;
        this.value    = v;
    }
}
