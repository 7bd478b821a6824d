/*
 * Abstract binding whose constructor hands localVarArgs, 0 and localFieldCount to ViewDataBinding,
 * then keeps localVar as listView and varArgs as emptyView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {

  public final RecyclerView listView;

  public final TextView emptyView;

  public ListHeaderBinding2(Object localFieldCount, View localVarArgs,
      RecyclerView localVar,
      TextView varArgs) {
    super(localVarArgs, 0, localFieldCount);
    this.listView = localVar;
    this.emptyView = varArgs;
  }
}
