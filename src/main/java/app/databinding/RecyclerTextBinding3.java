/*
 * Abstract binding holding a TextView, a RecyclerView and a divider view, with a static inflate()
 * helper that builds it from the fragment_purpose_survey layout through DataBindingUtil.
 */
package app.databinding;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding3
    extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final View dividerView;

  static {
    // Because the value is assigned in a static block rather than inline, DEFAULT_VALUE is not a
    // compile-time constant, so other classes read the field instead of inlining 0.
    DEFAULT_VALUE = 0;
  }

  /**
   * localVar becomes recyclerView, varArgs titleView and varVarArgs dividerView, after
   * localVarArgs, 0 and localFieldCount go to ViewDataBinding.
   */
  public RecyclerTextBinding3(Object localFieldCount, View localVarArgs,
      RecyclerView localVar, TextView varArgs, View varVarArgs) {
    super(localVarArgs, 0, localFieldCount);
    this.recyclerView = localVar;
    this.titleView = varArgs;
    this.dividerView = varVarArgs;
  }

    /** The purpose survey's continue button (the text view this binding keeps as titleView). */
    public TextView getTvContinue() {
        return titleView;
    }

    /**
     * The cast throws ClassCastException if DataBindingUtil returns another binding type for that
     * layout.
     */
    public static RecyclerTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RecyclerTextBinding3) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_purpose_survey, root, attachToRoot);
    }
}
