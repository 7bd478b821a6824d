package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the timeline-scale guide (layout layout_guide_timeline_scale; GuideTipsBinding is its
 * implementation): two animated hints, each with its text, and the "next" button.
 */
public abstract class GuideTipsBaseBinding extends androidx.databinding.ViewDataBinding {
    public final LottieAnimationView guideImg;
    public final LottieAnimationView guideImg2;
    public final AppCompatTextView guideTips;
    public final AppCompatTextView guideTips2;
    public final TextView tvNext;

    public GuideTipsBaseBinding(Object bindingComponent, View root, LottieAnimationView guideImg,
            LottieAnimationView guideImg2, AppCompatTextView guideTips,
            AppCompatTextView guideTips2, TextView tvNext) {
        super(root, 0, bindingComponent);
        this.guideImg = guideImg;
        this.guideImg2 = guideImg2;
        this.guideTips = guideTips;
        this.guideTips2 = guideTips2;
        this.tvNext = tvNext;
    }
}
