package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;

import com.vidma.editor.R;

/**
 * Base of the loop animation page (layout animation_loop_page; SpeedBinding2 is its
 * implementation): the included effect list is also read as animationEffect and inclRcv, and the
 * view model as vm.
 */
public abstract class AnimationLoopPageBinding extends SubtitleAnimBinding {
    public final RecyclerBinding10 inclRcv;
    public final RecyclerBinding10 animationEffect;

    public AnimationLoopPageBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecyclerBinding10 panelBinding, SeekBar durationSeekBar, TextView valueText) {
        super(bindingComponent, view, rootLayout, panelBinding, durationSeekBar, valueText);
        this.animationEffect = panelBinding;
        this.inclRcv = panelBinding;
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
