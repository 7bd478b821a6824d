package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

/**
 * Keeps the left and right image views as passed in. Both fields are final and fixed at
 * construction.
 */
public abstract class TwoImageButtonBinding extends q_2 {
  public final AppCompatImageView leftImageView;

  public final AppCompatImageView rightImageView;

  public TwoImageButtonBinding(Object _bindingComponent, View _root,
      AppCompatImageView leftImageView, AppCompatImageView rightImageView) {
    super(_root, 0, _bindingComponent);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
  }
}
