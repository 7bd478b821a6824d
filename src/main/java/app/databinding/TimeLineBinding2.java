package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public abstract class TimeLineBinding2 extends q_2 {
    public final FrameLayout frameContainer;
    public final ConstraintLayout rootLayout;
    public final Space spaceBottom;
    public final Space spaceTop;
    public final TimeLineView timeLineView;


    /**
     * Both Space arguments share a type; the first becomes spaceTop and the second spaceBottom, so
     * callers must keep that order.
     */
    public TimeLineBinding2(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, Space space, Space space2, TimeLineView timeLineView) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.spaceTop = space;
        this.spaceBottom = space2;
        this.timeLineView = timeLineView;
    }

}
