/*
 * Abstract base holding one recycler view as a public final field, set once by the constructor
 * after the root and component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding9 extends androidx.databinding.ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerBinding9(Object requisiteComponent, View root
      , androidx.recyclerview.widget.RecyclerView recyclerView
      ) {
    super(root, 0, requisiteComponent);
    this.recyclerView = recyclerView;
  }

}
