/*
 * Abstract binding that holds one image view and one list view of its layout, stored exactly as
 * the subclass passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ThumbListBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView image;

  public final RecyclerView list;

  public ThumbListBinding(Object _bindingComponent, View _root, ImageView image,
      RecyclerView list) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.list = list;
  }
}
