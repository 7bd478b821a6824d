/*
 * Abstract binding that holds six AppCompatTextViews, an ImageView and a ConstraintLayout from a
 * subclass. Each one is stored in the field with the same name as its constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextButtonsBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView firstText;
  public final AppCompatTextView secondText;
  public final AppCompatTextView thirdText;
  public final AppCompatTextView fourthText;
  public final AppCompatTextView fifthText;
  public final AppCompatTextView sixthText;
  public final ImageView iconImage;
  public final ConstraintLayout rootLayout;

  /**
   * The six text views share a type, so only their position maps them to firstText through
   * sixthText. The root layout comes last, after the icon.
   */
  public TextButtonsBinding(Object bindingComponent, View view, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText,
      AppCompatTextView fifthText, AppCompatTextView sixthText, ImageView iconImage, ConstraintLayout rootLayout) {
    super(view, 0, bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }
}
