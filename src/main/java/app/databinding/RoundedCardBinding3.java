/*
 * Abstract binding for a card. It keeps an ImageView, a RoundedImageView from the roundedimageview
 * library, a second ImageView and four TextViews as final fields, each copied from the constructor
 * argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding3 extends androidx.databinding.ViewDataBinding {

  public final ImageView coverImage;
  public final RoundedImageView roundedImage;
  public final ImageView badgeImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView durationText;
  public final TextView priceText;

  /**
   * The four TextViews follow badgeImage in the order title, subtitle, duration and price.
   */
  public RoundedCardBinding3(Object bindingComponent, View view, ImageView coverImage, RoundedImageView roundedImage, ImageView badgeImage,
      TextView titleText, TextView subtitleText, TextView durationText, TextView priceText) {
    super(view, 0, bindingComponent);
    this.coverImage = coverImage;
    this.roundedImage = roundedImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.priceText = priceText;
  }
}
