package app.callbacks;

import android.widget.HorizontalScrollView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.CurveSpeedScrollView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineScaleHandler;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTouchListener;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;

/**
 * The view a TimelineScaleHandler zooms, by type: 0 a CurveSpeedScrollView, 1 a
 * TransformTrackLayout, any other a TimelineTrackScrollView (the editor's timeline). lastScale is
 * the scale factor of the gesture when it was last applied.
 */
public final class TimelineScaleTarget implements TimelineTouchListener {
    public final HorizontalScrollView view;
    public final int type;
    public float lastScale = 1.0F;

    public TimelineScaleTarget(HorizontalScrollView view, int type) {
        this.view = view;
        this.type = type;
    }

    /** The pinch ended: the view stops treating touches as part of it. */
    public void onScaleEnd(TimelineScaleHandler handler) {
        switch (type) {
            case 0:
                ((CurveSpeedScrollView) view).isScaling = false;
                break;
            case 1:
                break;
            default:
                ((TimelineTrackScrollView) view).isScaling = false;
                break;
        }
        lastScale = 1.0F;
    }
}
