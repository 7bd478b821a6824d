/*
 * Abstract binding that holds one ImageView as iconView, observes no local fields, and exposes the
 * same view a second time through getIvBanner.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;

    public ImageItemBinding(java.lang.Object _bindingComponent, View _root, android.widget.ImageView iconView) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
    }

  /** The banner image: iconView under its layout id. */
  public ImageView getIvBanner() {
    return iconView;
  }
}
