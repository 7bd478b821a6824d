/*
 * Gives subclasses fixed references to a layout's ConstraintLayout and one ImageView. The
 * constructor stores both once and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public IconContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }
}
