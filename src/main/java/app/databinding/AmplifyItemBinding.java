/*
 * Holds typed references to fourteen views of one layout, plus one mutable AudioItemComponent
 * field that subclasses serve through setAmplifyItem. The constructor only stores the views the
 * caller passes and looks up none itself. It hands the root view, 0 and the component object to
 * ViewDataBinding before assigning the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AmplifyItemBinding extends ViewDataBinding {
  public final AppCompatImageView badgeIcon;
  
  public final CircleImageView avatarImage;
  
  public final ConstraintLayout contentLayout;
  
  public final AppCompatImageView leftIcon;
  
  public final TextView labelText;
  
  public final TextView durationText;
  
  public final AppCompatImageView rightIcon;
  
  public final ConstraintLayout rootLayout;
  
  public final TextView sizeText;
  
  public final ImageView imageView;
  
  /**
   * The only non-final field; the constructor leaves it null, so readers must handle null until
   * something assigns it.
   */
  public AudioItemComponent amplifyItem;
  
  public final TextView subtitleText;
  
  public final CircularProgressIndicator progressIndicator;
  
  public final TextView statusText;
  
  public final TextView titleText;
  
  /**
   * Arguments are positional and do not follow the field order. The third AppCompatImageView comes
   * before the CircularProgressIndicator and becomes rightIcon. The four TextViews after the
   * CircleImageView fill sizeText, labelText, durationText and statusText in that order.
   */
  public AmplifyItemBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, ImageView paramImageView, AppCompatImageView paramAppCompatImageView3, CircularProgressIndicator paramCircularProgressIndicator, TextView paramTextView1, TextView paramTextView2, CircleImageView paramCircleImageView, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6) {
    super(paramView, 0, paramObject);
    this.rootLayout = paramConstraintLayout1;
    this.contentLayout = paramConstraintLayout2;
    this.badgeIcon = paramAppCompatImageView1;
    this.leftIcon = paramAppCompatImageView2;
    this.imageView = paramImageView;
    this.progressIndicator = paramCircularProgressIndicator;
    this.rightIcon = paramAppCompatImageView3;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.avatarImage = paramCircleImageView;
    this.sizeText = paramTextView3;
    this.labelText = paramTextView4;
    this.durationText = paramTextView5;
    this.statusText = paramTextView6;
  }
  
  /**
   * Declared without a body, so each concrete subclass must supply it.
   */
  public abstract void setAmplifyItem(AudioItemComponent paramAudioItemComponent);
}
