package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.vidma.editor.R;

/**
 * Base of the layout popup_menu_guide (GuideMaskBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class PopupMenuGuideBinding extends LottieBinding {
    public final android.view.View guideAnimView;
    public final View vGuideMask;
    public final LottieAnimationView animationView;

    public PopupMenuGuideBinding(Object obj, View view, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, View view2) {
        super(obj, view, constraintLayout, lottieAnimationView, view2);
        this.guideAnimView = view.findViewById(R.id.guideAnimView);
        this.vGuideMask = overlayView;
        this.animationView = lottieView;
    }
}
