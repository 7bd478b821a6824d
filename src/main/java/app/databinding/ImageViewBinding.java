/*
 * Exposes one ImageView under two field names, imageView and ivLogo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final ImageView ivLogo;

  public ImageViewBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    // ivLogo is the same object as imageView, so a change made through either name affects the one
    // view.
    this.ivLogo = imageView;
  }
}
