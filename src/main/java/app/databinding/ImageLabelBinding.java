/*
 * Abstract binding for one image and one label, stored from a subclass's constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageLabelBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconImage;
  public final TextView labelText;
  public final ImageView ivPoster;
  public final TextView tvPosterText;

  public ImageLabelBinding(Object bindingComponent, View view, ImageView iconImage, TextView labelText) {
    super(view, 0, bindingComponent);
    this.iconImage = iconImage;
    this.labelText = labelText;
    // ivPoster and tvPosterText are the same objects as iconImage and labelText, so either name
    // reaches the same view.
    this.ivPoster = iconImage;
    this.tvPosterText = labelText;
  }
}
