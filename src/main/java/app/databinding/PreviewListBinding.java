/*
 * Abstract binding that keeps a single RecyclerView for items, supplied by a subclass, and gives
 * the superclass the root, the count 0 and the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PreviewListBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView rvItems;

  public PreviewListBinding(Object _bindingComponent, View _root, RecyclerView rvItems) {
    super(_root, 0, _bindingComponent);
    this.rvItems = rvItems;
  }
}
