/*
 * Holds an icon image view and a label text view, both stored as passed to the constructor; it
 * observes no data fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvLabel;

  public IconTextBinding2(Object _bindingComponent, View _root, ImageView iv_icon,
      TextView tv_label) {
    super(_root, 0, _bindingComponent);
    this.ivIcon = iv_icon;
    this.tvLabel = tv_label;
  }
}
