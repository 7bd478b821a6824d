/*
 * Abstract binding holding a RecyclerView, its empty-state text and a footer view, each set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TextView emptyText;
    public final View footer;
    public final RecyclerView list;
    public static final int STATE_DEFAULT = 0;

    // constructor
    public EmptyListBinding(Object bindingComponent, View root
        , RecyclerView list, TextView emptyText, View footer) {
        // Zero local fields means nothing observable is watched.
        super(root, 0, bindingComponent);
        this.list = list;
        this.emptyText = emptyText;
        this.footer = footer;
    }
}
