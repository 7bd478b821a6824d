/*
 * Abstract binding holding a FrameLayout container, a RoundedImageView, a badge ImageView and two
 * TextViews from one card layout, stored as public finals.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding2 extends androidx.databinding.ViewDataBinding {
   public final FrameLayout frameContainer;
   public final RoundedImageView roundedImage;
   public final ImageView badgeImage;
   public final TextView titleText;
   public final TextView subtitleText;

   public RoundedCardBinding2(Object bindingComponent, View view, FrameLayout frameContainer, RoundedImageView roundedImage, ImageView badgeImage, TextView titleText, TextView subtitleText) {
      // A local field count of zero means no observable listeners are set up.
      super(view, 0, bindingComponent);
      this.frameContainer = frameContainer;
      this.roundedImage = roundedImage;
      this.badgeImage = badgeImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
