// Stand-in for libpag's PAGComposition (org.libpag): a composition of layers. The stand-in
// decodes no animation, so a composition is empty: no size, no layers, no duration.
package org.libpag;

public class PAGComposition extends PAGLayer {
    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    /** Layers with this editable index (none in an empty composition). */
    public PAGLayer[] getLayersByEditableIndex(int editableIndex, int layerType) {
        return new PAGLayer[0];
    }

    public long duration() {
        return 0L;
    }
}
