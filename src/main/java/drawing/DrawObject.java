package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.PaintFactory;

import og.o_2;
import util.ClipEffectHelper;

/**
 * One drawing strategy of the draw rect (frame, buttons, guides, sub paths): it keeps the host
 * view, the frame's corner points the dispatch center hands it, the size of the video area the
 * guides are measured against, and a paint made on first use.
 */
public abstract class DrawObject {

    public final View view;

    /** The frame's vertices, shared with the other strategies (DrawDispatchCenter.updatePoints). */
    public final ArrayList points = new ArrayList();

    /** A plain white stroke paint, made on first use. */
    public final o_2 paint = ClipEffectHelper.lazy(PaintFactory.PAINT_2);

    /** Width and height of the video area the frame lives in (set as videoWidth / videoHeight). */
    public int boundsWidth;
    public int boundsHeight;

    public DrawObject(View view) {
        this.view = view;
    }

    public abstract void draw(Canvas canvas);

    public final Paint getPaint() {
        return (Paint) paint.getValue();
    }

    public final int getVideoWidth() {
        return boundsWidth;
    }

    public final void setVideoWidth(int width) {
        this.boundsWidth = width;
    }

    public final int getVideoHeight() {
        return boundsHeight;
    }

    public final void setVideoHeight(int height) {
        this.boundsHeight = height;
    }
}
