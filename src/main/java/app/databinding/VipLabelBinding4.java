/*
 * Abstract base holding six views as public final fields set once in the constructor: an icon, a
 * VIP label image, a Lottie animation view, an image and two frames.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VipLabelBinding4 extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView iconView;
  public final com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView vipLabel;

  /**
   * Parameters follow the field order iconView, vipLabel, animationView, imageView, leftFrame,
   * rightFrame. The two frame parameters share a type, so swapping them compiles but swaps the
   * fields.
   */
  public VipLabelBinding4(Object requisiteComponent, View root
      , androidx.appcompat.widget.AppCompatImageView iconView
      , com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView vipLabel
      , com.airbnb.lottie.LottieAnimationView animationView
      , android.widget.ImageView imageView
      , android.widget.FrameLayout leftFrame
      , android.widget.FrameLayout rightFrame
      ) {
    super(root, 0, requisiteComponent);
    this.iconView = iconView;
    this.vipLabel = vipLabel;
    this.animationView = animationView;
    this.imageView = imageView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  public final com.airbnb.lottie.LottieAnimationView animationView;
  public final android.widget.ImageView imageView;
  public final android.widget.FrameLayout leftFrame;
  public final android.widget.FrameLayout rightFrame;
}
