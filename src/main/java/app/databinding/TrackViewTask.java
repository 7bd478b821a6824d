/*
 * Abstract binding for a layout used with a HomeViewModel. It stores three ConstraintLayouts, two
 * FrameLayouts, five ImageViews, two TextViews with their divider views, five AppCompatTextView
 * labels and two separators, each final and set once from the constructor. A further constructor
 * argument of type cd.b_2 is kept as bindingTarget. The base class gets one local field to
 * observe.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;

public abstract class TrackViewTask extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final FrameLayout iconFrame;

  public final ImageView thumbnail;

  public final ImageView badge;

  public final ImageView arrow;

  public final ImageView checkmark;

  public final ImageView closeIcon;

  public final FrameLayout overlayFrame;

  public final TextView titleText;

  public final View titleDivider;

  public final TextView subtitleText;

  public final View subtitleDivider;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final View separatorTop;

  public final View separatorBottom;

  /**
   * The constructor does not set this field, so it is null until something assigns it.
   */
  public HomeViewModel viewModel;

  public final cd.b_2 bindingTarget;

  public TrackViewTask(
      Object _bindingComponent,
      View _root,
      ConstraintLayout container,
      ConstraintLayout contentLayout,
      ConstraintLayout footerLayout,
      FrameLayout iconFrame,
      ImageView thumbnail,
      ImageView badge,
      ImageView arrow,
      ImageView checkmark,
      ImageView closeIcon,
      FrameLayout overlayFrame,
      TextView titleText,
      View titleDivider,
      TextView subtitleText,
      View subtitleDivider,
      AppCompatTextView labelOne,
      AppCompatTextView labelTwo,
      AppCompatTextView labelThree,
      AppCompatTextView labelFour,
      AppCompatTextView labelFive,
      View separatorTop,
      View separatorBottom,
      cd.b_2 bindingTarget
  ) {
    // A local field count of 1 gives the base class one slot for an observed field.
    super(_root, 1, _bindingComponent);
    this.container = container;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconFrame = iconFrame;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.arrow = arrow;
    this.checkmark = checkmark;
    this.closeIcon = closeIcon;
    this.overlayFrame = overlayFrame;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
    this.subtitleText = subtitleText;
    this.subtitleDivider = subtitleDivider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    // Stored exactly as passed, so a null argument stays null.
    this.bindingTarget = bindingTarget;
  }
}
