/*
 * Abstract binding that stores six card views given to its constructor: two ImageViews, a
 * RoundedImageView and three TextViews. Each is a final field assigned once. A subclass supplies
 * the views and implements the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imageLeft;

  public final RoundedImageView imageCover;

  public final ImageView imageRight;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public ItemCardBinding(
      Object _bindingComponent,
      View _root,
      ImageView imageLeft,
      RoundedImageView imageCover,
      ImageView imageRight,
      TextView titleText,
      TextView subtitleText,
      TextView footerText
  ) {
    // A local field count of 0 means the base class tracks no observable fields for this layout.
    super(_root, 0, _bindingComponent);
    this.imageLeft = imageLeft;
    this.imageCover = imageCover;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
