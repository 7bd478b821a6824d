/*
 * Holds one badge-capable text view for a bound layout; a subclass passes the view in, and the
 * constructor stores it in both badgeText and tvItem, so the two fields always refer to the same
 * object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView;

public abstract class BadgeBinding extends ViewDataBinding {
  public final BadgeCompatTextView badgeText;
  /** The same view under its layout id (bottom_menu_item: tvItem). */
  public final BadgeCompatTextView tvItem;
  
  public BadgeBinding(Object bindingComponent, View root, BadgeCompatTextView badgeText) {
    super(root, 0, bindingComponent);
    this.badgeText = badgeText;
    this.tvItem = badgeText;
  }
}
