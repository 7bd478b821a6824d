package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

/**
 * Holds an icon and a gradient text view. Both are final and fixed at construction.
 */
public abstract class GradientTextBinding extends q_2 {
  public final AppCompatImageView iconView;

  public final GradientTextView gradientText;

  public GradientTextBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, GradientTextView gradientText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.gradientText = gradientText;
  }
}
