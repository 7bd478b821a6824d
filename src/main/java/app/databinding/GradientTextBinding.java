/*
 * Keeps an AppCompatImageView, a GradientTextView and an ivNew view from one inflated root, for
 * use by subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class GradientTextBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final GradientTextView gradientText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivNew;
  public GradientTextBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, GradientTextView gradientText) {
    super(_root, 0, _bindingComponent);
        // Unlike iconView and gradientText, ivNew is not passed in. It is found by searching the
        // root's subtree, so it reflects whatever the inflated layout contains.
        this.ivNew = _root.findViewById(com.vidma.editor.R.id.ivNew);
    this.iconView = iconView;
    this.gradientText = gradientText;
  }
}
