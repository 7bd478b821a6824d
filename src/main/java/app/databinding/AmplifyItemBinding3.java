/*
 * Abstract data-binding class that keeps final references to an item layout's root, image and text
 * views, each handed in by a subclass constructor. The base is told there are 0 observable fields,
 * and amplifyState is a plain mutable field with no setter or rebind logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;

public abstract class AmplifyItemBinding3 extends androidx.databinding.ViewDataBinding {
  public final ImageView imageBadge;
  public final AppCompatImageView imageIcon;
  public final ImageView imageView;
  public final TextView labelText;
  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  /**
   * This is the only field that is neither final nor set by the constructor, so it stays null
   * until something outside assigns it.
   */
  public AudioItemComponent amplifyState;
  public final TextView titleText;

  public AmplifyItemBinding3(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView, AppCompatImageView imageIcon,
      TextView titleText, TextView subtitleText, ImageView imageBadge, TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageBadge = imageBadge;
    this.labelText = labelText;
  }
}
