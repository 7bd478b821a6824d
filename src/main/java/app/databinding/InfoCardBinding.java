/*
 * Abstract binding that stores eighteen views of one card layout: two ConstraintLayouts, two
 * ImageViews, thirteen text views of which four are AppCompatTextView, and a trailing plain View.
 * Subclasses pass the views in and handle rebinding; this class only keeps them in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class InfoCardBinding extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout firstLayout;
   public final ConstraintLayout secondLayout;
   public final ImageView firstImage;
   public final ImageView secondImage;
   public final TextView firstText;
   public final AppCompatTextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final AppCompatTextView fifthText;
   public final TextView sixthText;
   public final TextView seventhText;
   public final TextView eighthText;
   public final TextView ninthText;
   public final AppCompatTextView tenthText;
   public final AppCompatTextView eleventhText;
   public final TextView twelfthText;
   public final TextView thirteenthText;
   /**
    * Typed as plain View, so any widget may fill this position.
    */
   public final View lastView;

   /**
    * Arguments follow field order. Since most positions share the TextView type, swapping two of
    * them still compiles but stores each view under the other's name.
    */
   public InfoCardBinding(Object bindingComponent, View view, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView firstImage, ImageView secondImage, TextView firstText,
         AppCompatTextView secondText, TextView thirdText, TextView fourthText, AppCompatTextView fifthText, TextView sixthText,
         TextView seventhText, TextView eighthText, TextView ninthText, AppCompatTextView tenthText, AppCompatTextView eleventhText,
         TextView twelfthText, TextView thirteenthText, View lastView) {
      // The zero means the base class watches no observable fields.
      super(view, 0, bindingComponent);
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
      this.seventhText = seventhText;
      this.eighthText = eighthText;
      this.ninthText = ninthText;
      this.tenthText = tenthText;
      this.eleventhText = eleventhText;
      this.twelfthText = twelfthText;
      this.thirteenthText = thirteenthText;
      this.lastView = lastView;
   }
}
