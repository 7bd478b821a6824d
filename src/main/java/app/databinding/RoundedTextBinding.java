/*
 * Abstract binding that stores a RoundedImageView and two TextViews given to its constructor, and
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedTextBinding extends androidx.databinding.ViewDataBinding {

  /**
   * This is a blank final assigned in the static block below. defaultFlags, declared after that
   * block, copies it. Reading it by simple name before the block would not compile.
   */
  public static final int DEFAULT_VALUE;

  public final RoundedImageView avatar;

  public final TextView titleText;

  public final TextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public RoundedTextBinding(
      Object _bindingComponent,
      View _root,
      RoundedImageView avatar,
      TextView titleText,
      TextView subtitleText
  ) {
    super(_root, 0, _bindingComponent);
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    /** DEFAULT_VALUE under the name the survey adapters read. */
    public static final int defaultFlags = DEFAULT_VALUE;
}
