/*
 * An abstract binding that holds an ExpandAnimationView, a RecyclerView, a container layout and
 * two ImageViews as final fields, all passed in by a subclass constructor. One more view,
 * tvApplyAll, is looked up from the root. No dirty-flag logic is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class ExpandAnimationBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ExpandAnimationView animationView;
    public final RecyclerView recyclerView;
    public final ImageView ivArrow;
    public final ImageView ivIcon;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View tvApplyAll;
    public ExpandAnimationBinding(Object component, View root, ImageView ivIcon, ImageView ivArrow,
                                     ConstraintLayout container, RecyclerView recyclerView, ExpandAnimationView animationView) {
        super(root, 0, component);
        // The lookup runs once, during construction, so a view with this id that is added to the
        // tree later is not picked up. The field is typed as a plain View, so callers must cast
        // it.
        this.tvApplyAll = root.findViewById(com.vidma.editor.R.id.tvApplyAll);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.container = container;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
    }
}
