package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;

import com.vidma.editor.R;

/**
 * Base of the in/out animation page (layout animation_in_out_page; SubtitleAnimationBinding is its
 * implementation): the included effect list is also read as includedBinding and inclRcv, and the
 * view model as vm.
 */
public abstract class AnimationInOutPageBinding extends RangeSeekBarPanelBinding {
    public final RecyclerBinding10 inclRcv;
    public final RecyclerBinding10 includedBinding;

    public AnimationInOutPageBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerBinding10 rulerContainer, DoubleSeekBar rangeSeekBar, TextView minValueText, TextView maxValueText) {
        super(bindingComponent, root, rootLayout, rulerContainer, rangeSeekBar, minValueText, maxValueText);
        this.includedBinding = rulerContainer;
        this.inclRcv = rulerContainer;
    }

    /** Variable vm: the animation panel's view model (kept as animationModel). */
    public com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel getVm() {
        return animationModel;
    }

    public void setVm(com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel vm) {
        animationModel = vm;
        invalidateAll();
    }
}
