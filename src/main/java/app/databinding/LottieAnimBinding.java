/*
 * Abstract base for a binding whose layout holds one Lottie animation view, which subclasses pass
 * in along with the root and binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public LottieAnimBinding(final Object _bindingComponent, final View _root, final LottieAnimationView animationView
      ) {
    super( _root, 0, _bindingComponent);
    this.animationView = animationView;
  }
}
