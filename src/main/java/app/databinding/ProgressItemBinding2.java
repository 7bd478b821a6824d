/*
 * Abstract data-binding class for an item with a double progress view, an icon, a badge, a VIP
 * label and a text label, storing each view a subclass passes in as a final field. It declares no
 * variables and reports 0 observable fields to its base, so all content changes go through the
 * stored views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.view.DoubleProgressView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

public abstract class ProgressItemBinding2 extends androidx.databinding.ViewDataBinding {
  public final ImageView badgeImage;
  public final AppCompatImageView iconImage;
  public final DoubleProgressView progressView;
  public final ConstraintLayout rootLayout;
  public final TextView labelText;
  public final VipLabelImageView vipLabel;
  public ProgressItemBinding2(Object _bindingComponent, View _root,
      DoubleProgressView progressView, ConstraintLayout rootLayout, AppCompatImageView iconImage,
      ImageView badgeImage, VipLabelImageView vipLabel, TextView labelText) {
    super(_root, 0, _bindingComponent);
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.vipLabel = vipLabel;
    this.labelText = labelText;
  }
}
