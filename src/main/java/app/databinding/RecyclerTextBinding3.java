package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base holding a title, a list and a divider view, each set once at construction.
 */
public abstract class RecyclerTextBinding3
    extends q_2 {

  public static final int DEFAULT_VALUE;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerTextBinding3(Object localFieldCount, View localVarArgs,
      RecyclerView localVar, TextView varArgs, View varVarArgs) {
    // The View argument goes first and the Object argument last, with 0 between.
    super(localVarArgs, 0, localFieldCount);
    this.recyclerView = localVar;
    this.titleView = varArgs;
    this.dividerView = varVarArgs;
  }
}
