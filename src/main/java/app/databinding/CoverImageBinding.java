/*
 * Abstract binding that holds the single image view of its layout, which can also be reached
 * through getIvBg by callers that use that name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class CoverImageBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView image;

  public CoverImageBinding(Object _bindingComponent, View _root, ImageView image) {
    super(_root, 0, _bindingComponent);
    this.image = image;
  }

  /** The background image: image under its layout id. */
  public ImageView getIvBg() {
    return image;
  }
}
