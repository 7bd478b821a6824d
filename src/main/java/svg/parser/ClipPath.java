package svg.parser;

// ClipPath element, which provides a mechanism for clipping.
public class ClipPath extends ContainerElement implements FragmentProducer {
    /**
     * Returns the SVG tag exactly as written, including the capital P.
     */
    @Override
    public String getNodeName() { return "clipPath"; }
    public Boolean externalResources;
}
