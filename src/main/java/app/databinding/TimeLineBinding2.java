package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public abstract class TimeLineBinding2 extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout rootLayout;
    public final Space spaceBottom;
    public final Space spaceTop;
    public final TimeLineView timeLineView;


    /**
     * Both Space arguments share a type; the first becomes spaceTop and the second spaceBottom, so
     * callers must keep that order.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flKeyframe;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space leftSpace;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space rightSpace;
    public TimeLineBinding2(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, Space space, Space space2, TimeLineView timeLineView) {
        super(view, 0, obj);
        this.flKeyframe = view.findViewById(com.vidma.editor.R.id.flKeyframe);
        this.leftSpace = view.findViewById(com.vidma.editor.R.id.leftSpace);
        this.rightSpace = view.findViewById(com.vidma.editor.R.id.rightSpace);
        this.rootLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.spaceTop = space;
        this.spaceBottom = space2;
        this.timeLineView = timeLineView;
    }

}
