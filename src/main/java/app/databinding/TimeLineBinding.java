package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

/**
 * Holds the time line views: start, end and duration texts, a range container, a seek bar
 * container and the TimeLineView.
 */
public abstract class TimeLineBinding extends ViewDataBinding {
    public final TextView startText;
    /** The range bar of the GIF span (id rangeContainer: the same view as seekBarContainer). */
    public final ImageRangeSeekBarContainer rangeContainer;
    public final ImageRangeSeekBarContainer seekBarContainer;
    public final TimeLineView timeLine;
    public final TextView endText;
    public final TextView durationText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView timeLineView;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flExport;
    public TimeLineBinding(Object bindingComponent, View root, TextView startText, FrameLayout rangeContainer, ImageRangeSeekBarContainer seekBarContainer, TimeLineView timeLine, TextView endText, TextView durationText) {
        // Passes 0 as the second argument.
        super(root, 0, bindingComponent);
        this.flExport = root.findViewById(com.vidma.editor.R.id.flExport);
        this.timeLineView = root.findViewById(com.vidma.editor.R.id.timeLineView);
        this.startText = startText;
        this.rangeContainer = seekBarContainer;
        this.seekBarContainer = seekBarContainer;
        this.timeLine = timeLine;
        this.endText = endText;
        this.durationText = durationText;
    }
}
