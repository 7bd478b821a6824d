/*
 * Abstract holder for a background item's views: a root layout, an image and a Lottie animation
 * view, plus a mutable BackgroundArchive slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;

public abstract class BackgroundBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    /**
     * It is not final and the constructor never sets it, so it stays null until a caller assigns
     * it.
     */
    public BackgroundArchive backgroundHolder;
    public final LottieAnimationView animationView;

    public BackgroundBaseBinding(Object bindingComponent, android.view.View view, ConstraintLayout rootLayout, ImageView imageView, LottieAnimationView animationView) {
        super(view, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.animationView = animationView;
    }
}
