package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

/**
 * Holds two AdjustRulerViews, each with a text view, under a root ConstraintLayout. Fields are set
 * once.
 */
public abstract class DualRulerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView leftText;
    public final TextView rightText;
    public final AdjustRulerView leftRuler;
    public final AdjustRulerView rightRuler;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvHorizonValue;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvVerticalValue;
    /** The horizontal position ruler: leftRuler under the name the position panel uses. */
    public final AdjustRulerView wheelHorizon;
    /** The vertical position ruler: rightRuler under the name the position panel uses. */
    public final AdjustRulerView wheelVertical;
    public DualRulerBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView leftText, TextView rightText, AdjustRulerView leftRuler, AdjustRulerView rightRuler) {
        // Passes 0 as the second argument, like the other abstract holders.
        super(root, 0, bindingComponent);
        this.tvHorizonValue = root.findViewById(com.vidma.editor.R.id.tvHorizonValue);
        this.tvVerticalValue = root.findViewById(com.vidma.editor.R.id.tvVerticalValue);
        this.wheelHorizon = leftRuler;
        this.wheelVertical = rightRuler;
        this.rootLayout = rootLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftRuler = leftRuler;
        this.rightRuler = rightRuler;
    }
}
