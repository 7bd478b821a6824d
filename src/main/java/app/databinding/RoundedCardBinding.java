/*
 * Abstract binding that holds an avatar image, a divider and a title. Unlike the other bindings
 * here, its constructor takes _root first and _bindingComponent last, with divider, title and
 * avatar between them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding extends androidx.databinding.ViewDataBinding {

  public final RoundedImageView avatar;

  public final View divider;

  public final TextView title;

  public RoundedCardBinding(View _root, View divider, TextView title, RoundedImageView avatar,
      Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.avatar = avatar;
    this.title = title;
    this.divider = divider;
  }
}
