package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a root layout, a list and an empty-state text view, each assigned once.
 */
public abstract class ConstraintListBinding extends q_2 {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvList;
    public final TextView tvEmpty;

    public ConstraintListBinding(Object bindingContext, View root, ConstraintLayout layout,
                                 RecyclerView list, TextView empty) {
        // The base takes root, then 0, then the context.
        super(root, 0, bindingContext);

        this.rootLayout = layout;
        this.rvList = list;
        this.tvEmpty = empty;
    }
}
