/*
 * Holds the views of an avatar layout (a background image, a rounded avatar image, a badge, and
 * name and subtitle labels) exactly as the caller passes them to the constructor, with no observed
 * data fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final ImageView ivBackground;

  public final RoundedImageView ivAvatar;

  public final ImageView ivBadge;

  public final TextView tvName;

  public final TextView tvSubtitle;

  public AvatarBinding(Object _bindingComponent, View _root, ImageView iv_background,
      RoundedImageView iv_avatar, ImageView iv_badge, TextView tv_name, TextView tv_subtitle) {
    super(_root, 0, _bindingComponent);
    this.ivBackground = iv_background;
    this.ivAvatar = iv_avatar;
    this.ivBadge = iv_badge;
    this.tvName = tv_name;
    this.tvSubtitle = tv_subtitle;
  }
}
