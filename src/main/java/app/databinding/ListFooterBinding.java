/*
 * Holds a list, a badge label and start and end labels from the constructor, and looks up one more
 * list by id under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  public final AppCompatTextView tvBadge;

  public final TextView tvStart;

  public final TextView tvEnd;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.recyclerview.widget.RecyclerView rvLanguage;
  public ListFooterBinding(Object _bindingComponent, View _root, RecyclerView rv_list,
      AppCompatTextView tv_badge, TextView tv_start, TextView tv_end) {
    super(_root, 0, _bindingComponent);
        // Looked up before the passed views are stored; it is not one of the constructor arguments
        // and is separate from rvList.
        this.rvLanguage = _root.findViewById(com.vidma.editor.R.id.rvLanguage);
    this.rvList = rv_list;
    this.tvBadge = tv_badge;
    this.tvStart = tv_start;
    this.tvEnd = tv_end;
  }
}
