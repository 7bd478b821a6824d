/*
 * Abstract holder for one RecyclerView that a subclass finds and passes in; the constructor only
 * stores it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(root, 0, bindingComponent);
    this.recyclerView = recyclerView;
  }
}
