/*
 * Abstract binding that keeps a ConstraintLayout root and an AppCompatImageView handed in by a
 * subclass, and forwards the root view and binding component to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class IconLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final AppCompatImageView iconImage;

  public IconLayoutBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, AppCompatImageView iconImage) {
    super(view, 0, bindingComponent);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }
}
