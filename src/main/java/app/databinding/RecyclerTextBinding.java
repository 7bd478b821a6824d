/*
 * Abstract holder for a RecyclerView and a text view; getTvMore() returns the same text view as
 * emptyText under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final TextView emptyText;

    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView list,
            TextView emptyText) {
        super(_root, 0, _bindingComponent);
        this.list = list;
        this.emptyText = emptyText;
    }

  /** The "more" text: emptyText under its layout id. */
  public TextView getTvMore() {
    // No lookup happens here; the returned view is always the emptyText field.
    return emptyText;
  }
}
