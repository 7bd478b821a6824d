/*
 * Abstract base for a binding over a layout with an icon and a name text, both supplied by
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem;

public abstract class VfxCategoryBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final TextView nameText;
  /**
   * This is the only non-final field, and nothing here assigns it, so it stays null until other
   * code sets it.
   */
  public VfxCategoryItem item;
  public VfxCategoryBinding(final Object _bindingComponent, final View _root, final AppCompatImageView iconView,
      final TextView nameText) {
    super( _root, 0, _bindingComponent);
    this.iconView = iconView;
    this.nameText = nameText;
  }
}
