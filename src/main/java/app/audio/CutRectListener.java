package app.audio;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * What the crop rectangle view (CropRectView.transformListener) tells while the rectangle is
 * dragged or resized: the move to apply to the video under it, and the quad the rectangle must
 * stay inside.
 */
public interface CutRectListener {
    /** The rectangle was scaled by scale about anchor and moved by distance. */
    void onRectMoved(float scale, Point distance, Point anchor);

    /** The four corners of the area the rectangle may cover, or null when none is known. */
    ArrayList<PointF> getLimitRect();
}
