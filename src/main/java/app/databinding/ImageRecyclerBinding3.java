/*
 * Abstract data-binding class holding an image view and a recycler view passed in by a subclass,
 * with 0 observable fields and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding3 extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;
  public final RecyclerView recyclerView;
  public ImageRecyclerBinding3(Object _bindingComponent, View _root, ImageView imageView,
      RecyclerView recyclerView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
