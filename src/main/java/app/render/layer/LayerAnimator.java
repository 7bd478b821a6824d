/*
 * Builds three animated vector values (offset, size and opacity) from a config and forwards their
 * change notifications. The constructor creates each keyframe, registers it with the host and
 * subscribes itself to it. When any of them changes, onValueChanged relays the event to every
 * listener added through addListener. Layer changes are ignored.
 */
package app.render.layer;

import model.LayerAnimatorConfig;
import model.ShapeMode;

import layer.LayerHost;

import keyframe.Keyframe;
import keyframe.KeyframeListener;
import keyframe.VectorKeyframe;

import java.util.ArrayList;
import java.util.List;

public final class LayerAnimator implements LayerUpdateListener, KeyframeListener {

    public final boolean enabled;
    public final ShapeMode shapeMode;
    public final VectorKeyframe offsetKeyframe;
    public final VectorKeyframe sizeKeyframe;
    public final VectorKeyframe opacityKeyframe;

    public final ArrayList<KeyframeListener> listeners = new ArrayList<KeyframeListener>();

    public LayerAnimator(LayerHost host, LayerAnimatorConfig config) {
        enabled = config.enabled;
        shapeMode = config.shapeMode;

        // Each createKeyframe result must be a VectorKeyframe, or the cast throws
        // ClassCastException; the uncast references are the ones registered and subscribed.
        Keyframe offset = config.offset
                .createKeyframe();
        offsetKeyframe = (VectorKeyframe) offset;
        Keyframe size = config.size
                .createKeyframe();
        sizeKeyframe = (VectorKeyframe) size;
        Keyframe opacity = config.opacity
                .createKeyframe();
        opacityKeyframe = (VectorKeyframe) opacity;

        host.registerKeyframe(offset);
        host.registerKeyframe(size);
        host.registerKeyframe(opacity);

        offset.addListener(this);
        size.addListener(this);
        opacity.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Listeners are called in the order they were added, and one added twice is called twice
        // because the list allows duplicates.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i)
                    .onValueChanged();
        }
    }

    @Override
    public final void onLayersChanged(List sharedLayers, List appendedLayers) { }

    public final void addListener(KeyframeListener listener) {
        listeners.add(listener);
    }
}
