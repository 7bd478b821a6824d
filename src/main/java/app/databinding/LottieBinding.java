/*
 * Holds a layout's root ConstraintLayout, its LottieAnimationView and an extra overlay view, all
 * given by a subclass. The constructor passes the root and binding component to ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final View overlayView;
    public final ConstraintLayout rootLayout;

    public LottieBinding(Object obj, View view, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, View view2) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.lottieView = lottieAnimationView;
        this.overlayView = view2;
    }
}
