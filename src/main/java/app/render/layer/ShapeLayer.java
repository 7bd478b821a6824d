/*
 * Paint layer that fills with an animated color and an optional color filter. The constructor
 * passes the stroke settings to PaintLayer, creates the color keyframe, subscribes to it and
 * registers it with the host. setProperty swaps the color value or the filter keyframe, and draw
 * applies both to the paint before the superclass draws.
 */
package app.render.layer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import model.ShapeLayerConfig;

import layer.LayerHost;

import core.LayerContext;
import core.PropertyKeys;

import keyframe.ColorFilterKeyframe;
import keyframe.ColorKeyframe;
import keyframe.Keyframe;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;

public final class ShapeLayer extends PaintLayer {
    public ColorFilterKeyframe colorFilter;
    public final LayerHost host;
    public final String layerName;
    public final boolean hidden;
    public final Keyframe colorKeyframe;

    public ShapeLayer(LayerContext context, LayerHost host, ShapeLayerConfig config) {
        super(context, host, config.capStyle
                        .toPaintCap(), config.joinStyle
                        .toPaintJoin(), config.strokeWidth, config.strokeColor, config
                        .strokeAlpha, config.strokeScale,
                config.strokeOffset);
        this.host = host;
        layerName = config.name;
        hidden = config.hidden;
        colorKeyframe = config.color
                .createKeyframe();
        colorKeyframe.addListener(this);
        host.registerKeyframe(colorKeyframe);
    }

    @Override
    public final void setProperty(IncludedLayouts callback, Object property) {
        super.setProperty(callback, property);

        // Property keys are compared by reference, so only the PropertyKeys constants themselves
        // match.
        if (property == PropertyKeys.COLOR) {
            colorKeyframe.setValue(callback);
        } else if (property == PropertyKeys.FILTER) {
            // The old filter keyframe is removed from the host before it is replaced, so at most
            // one filter keyframe stays registered; a null callback clears the filter.
            if (colorFilter != null) {
                host.removeKeyframe(colorFilter);
            }
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ColorFilterKeyframe(callback, null);
                colorFilter.addListener(this);
                host.registerKeyframe(colorFilter);
            }
        }
    }

    @Override
    public final String getName() {
        return layerName;
    }


    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden layer draws nothing and skips the paint updates.
        if (hidden) {
            return;
        }
        ColorKeyframe keyframe = (ColorKeyframe) colorKeyframe;
        // The paint color is recomputed from the keyframe's start and end colors on every draw.
        paint.setColor(keyframe.evaluate(keyframe.getStartColor(), keyframe.getEndColor()));
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
