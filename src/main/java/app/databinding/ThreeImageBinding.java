/*
 * Abstract binding that stores three image views from a subclass constructor as final fields, with
 * 0 observable fields and no variables or update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ThreeImageBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageFirst;
  public final ImageView imageSecond;
  public final ImageView imageThird;
  public ThreeImageBinding(Object _bindingComponent, View _root, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird) {
    super(_root, 0, _bindingComponent);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }
}
