package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the left and right image views as passed in. Both fields are final and fixed at
 * construction.
 */
public abstract class TwoImageButtonBinding extends ViewDataBinding {
  public final AppCompatImageView leftImageView;

  public final AppCompatImageView rightImageView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivNew;
  public TwoImageButtonBinding(Object _bindingComponent, View _root,
      AppCompatImageView leftImageView, AppCompatImageView rightImageView) {
    super(_root, 0, _bindingComponent);
        this.ivNew = _root.findViewById(com.vidma.editor.R.id.ivNew);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
  }
}
