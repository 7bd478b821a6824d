package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;
  
  public final AppCompatTextView labelText;
  
  /**
   * Stores the icon and the label as final fields. The value passed to the superclass is always 0.
   */
  public IconTextBinding(Object paramObject, View paramView, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView) {
    super(paramView, 0, paramObject);
    this.iconImage = paramAppCompatImageView;
    this.labelText = paramAppCompatTextView;
  }

  /** The language name (tvLanguage): labelText under its layout id. */
  public AppCompatTextView getMText() {
    return labelText;
  }

  /** The check mark (ivCheck): iconImage under its layout id. */
  public AppCompatImageView getMIcon() {
    return iconImage;
  }
}
