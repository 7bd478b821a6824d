// Stand-in for libpag's PAGLayer (org.libpag), the animation renderer no registry here serves:
// a layer of a composition. The stand-in renders nothing; a layer has empty bounds.
package org.libpag;

import android.graphics.RectF;

public class PAGLayer {
    public RectF getBounds() {
        return new RectF();
    }
}
