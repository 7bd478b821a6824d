/*
 * Abstract binding that holds one RecyclerView supplied by a subclass; the superclass receives the
 * root, the count 0 and the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView rvList;

  public ListBinding(Object _bindingComponent, View _root, RecyclerView rvList) {
    super(_root, 0, _bindingComponent);
    this.rvList = rvList;
  }
}
