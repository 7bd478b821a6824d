/*
 * Holds a single list view from the constructor argument and observes no data fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public final RecyclerView rvList;

  public RecyclerBinding2(Object _bindingComponent, View _root, RecyclerView rv_list) {
    super(_root, 0, _bindingComponent);
    this.rvList = rv_list;
  }
}
