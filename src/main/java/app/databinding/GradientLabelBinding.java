package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

/**
 * Holds five final view references set once at construction.
 */
public abstract class GradientLabelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final GradientTextView gradientText;

  public final TextView actionText;

  /**
   * titleText and subtitleText are adjacent TextView parameters, so swapping them compiles
   * silently. Callers must keep this order.
   */
  public GradientLabelBinding(Object _bindingComponent, View _root, ImageView iconView,
      TextView titleText, TextView subtitleText, GradientTextView gradientText,
      TextView actionText) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.gradientText = gradientText;
    this.actionText = actionText;
  }

  /** The effect preview: iconView under its layout id. */
  public ImageView getIvEffect() {
    return iconView;
  }

  /** The effect name: titleText under its layout id. */
  public TextView getTvName() {
    return titleText;
  }

  /** The rank (tvTop): gradientText under its layout id. */
  public GradientTextView getTvRank() {
    return gradientText;
  }

  /** The use count (tvCount): subtitleText under its layout id. */
  public TextView getTvHot() {
    return subtitleText;
  }

  /** The use button: actionText under its layout id. */
  public TextView getTvUse() {
    return actionText;
  }
}
