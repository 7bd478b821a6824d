package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;

public abstract class BezierSpeedBinding extends androidx.databinding.ViewDataBinding {



    public final NvBezierSpeedView bezierSpeedView;



    public final FrameLayout flContainer;

    /**
     * The container comes before the speed view here, the reverse of the field declarations, and
     * callers must follow this order.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View curveSpeedView;

    /** The curve view under the name the pinch handler scales (TimelineScaleHandler). */
    public final NvBezierSpeedView rulerView;
    public BezierSpeedBinding(Object _bindingComponent, View _root, FrameLayout flContainer, NvBezierSpeedView bezierSpeedView) {
        super(_root, 0, _bindingComponent);
        this.curveSpeedView = _root.findViewById(com.vidma.editor.R.id.curveSpeedView);
        this.flContainer = flContainer;
        this.bezierSpeedView = bezierSpeedView;
        this.rulerView = bezierSpeedView;
    }
}
