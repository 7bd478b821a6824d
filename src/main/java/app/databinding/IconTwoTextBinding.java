package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTwoTextBinding extends ViewDataBinding {
  public final ImageView iconImage;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  /**
   * The first TextView becomes titleText and the second subtitleText. All three views are final
   * and set once.
   */
  public IconTwoTextBinding(Object paramObject, View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2) {
    super(paramView, 0, paramObject);
    this.iconImage = paramImageView;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
  }

  /** The VIP centre banner image: iconImage under its layout id. */
  public ImageView getIvBanner() {
    return iconImage;
  }

  /** The days-as-member text: titleText under its layout id. */
  public TextView getMTitle() {
    return titleText;
  }

  /** The expiry date text: subtitleText under its layout id. */
  public TextView getTvExpireDate() {
    return subtitleText;
  }
}
