/*
 * Base binding for a list screen. It keeps a root layout, a RecyclerView and an empty-state text
 * passed in by the subclass, plus an optional tvGoAction looked up on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvList;
    public final TextView tvEmpty;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvGoAction;
    public ConstraintListBinding(Object bindingContext, View root, ConstraintLayout layout,
                                 RecyclerView list, TextView empty) {
        super(root, 0, bindingContext);
        // Searched from the root passed to the constructor, so that root must already hold the
        // inflated layout.
        this.tvGoAction = root.findViewById(com.vidma.editor.R.id.tvGoAction);

        this.rootLayout = layout;
        this.rvList = list;
        this.tvEmpty = empty;
    }
}
