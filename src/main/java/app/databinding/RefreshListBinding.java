/*
 * Abstract binding that stores a RecyclerView and a SwipeRefreshLayout, both supplied by a
 * subclass in that order; the superclass receives the root, the count 0 and the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView rvContent;

  public final SwipeRefreshLayout srlRefresh;

  public RefreshListBinding(Object _bindingComponent, View _root,
      RecyclerView rvContent, SwipeRefreshLayout srlRefresh) {
    super(_root, 0, _bindingComponent);
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }
}
