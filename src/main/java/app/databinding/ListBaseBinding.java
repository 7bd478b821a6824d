package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.q_2 {

    public final RecyclerView listView;
    public static final int DEFAULT_FLAGS;
    public final TextView emptyView;
    public final View divider;

    static {
        // Constant 0, set once in the static initializer.
        DEFAULT_FLAGS = 0;
    }

    /**
     * The three views are stored as given; none is checked for null.
     */
    public ListBaseBinding(Object bindingComponent, android.view.View view, RecyclerView listView, TextView emptyView, View divider) {
        super(view, 0, bindingComponent);
        this.listView = listView;
        this.emptyView = emptyView;
        this.divider = divider;
    }
}
