/*
 * Abstract binding for a panel with a DoubleSeekBar, two value labels and a nested ruler binding,
 * plus a mutable animationModel field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;

public abstract class RangeSeekBarPanelBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * The only non-final field; it starts null and no code in this class sets it, so readers must
     * check for null until a caller assigns it.
     */
    public SubtitleAnimationViewModel animationModel;
    public final RecyclerBinding10 rulerContainer;
    public final DoubleSeekBar rangeSeekBar;
    public final TextView minValueText;
    public final TextView maxValueText;

    public RangeSeekBarPanelBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerBinding10 rulerContainer, DoubleSeekBar rangeSeekBar, TextView minValueText, TextView maxValueText) {
        super(root, 4, bindingComponent);
        this.rootLayout = rootLayout;
        this.rulerContainer = rulerContainer;
        this.rangeSeekBar = rangeSeekBar;
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
    }
}
