/*
 * Container element whose node name is reported as "defs".
 */
package svg.parser;

// Defs element.
public class DefsElement extends ContainerElement implements FragmentProducer {
    @Override
    public String getNodeName() { return "defs"; }
}
