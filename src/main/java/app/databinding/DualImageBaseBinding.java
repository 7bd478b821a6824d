package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Both images are stored as passed; a null argument stays null.
     */
    public DualImageBaseBinding(Object bindingComponent, android.view.View view, ImageView firstImage, ImageView secondImage) {
        super(view, 0, bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

  /** The banner image: firstImage under its layout id. */
  public ImageView getIvBanner() {
    return firstImage;
  }

  /** The win image: secondImage under its layout id. */
  public ImageView getIvWin() {
    return secondImage;
  }
}
