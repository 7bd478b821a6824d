package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

import com.vidma.editor.R;

/**
 * Base of the layout layout_cover_track_container (TimeLineBinding4 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class LayoutCoverTrackContainerBinding extends TimeLineBinding3 {
    public final Space leftPlaceholder;
    public final LinearLayout llFrames;
    public final Space rightPlaceholder;
    public final TimeLineView timeLineView;

    public LayoutCoverTrackContainerBinding(Object _bindingComponent, View _root, Space spaceStart, LinearLayout layout, Space spaceEnd, RelativeLayout container, TimeLineView timeLine) {
        super(_bindingComponent, _root, spaceStart, layout, spaceEnd, container, timeLine);
        this.leftPlaceholder = spaceStart;
        this.llFrames = layout;
        this.rightPlaceholder = spaceEnd;
        this.timeLineView = timeLine;
    }
}
