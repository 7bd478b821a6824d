/*
 * Binds a layout whose ConstraintLayout root holds a single Space. The public constructor maps two
 * slots once: the root at slot 0 and, through sViewsWithIds, the Space at slot 1. It forwards the
 * Space to SpaceLayoutBinding and clears the root's tag. With no bound variables, executeBindings
 * only clears the flags and r always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class EmptySpaceBinding extends SpaceLayoutBinding {

    /**
     * Id-to-slot table read by mapBindings; slot 0 is absent because it holds the ConstraintLayout
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this instance's lock; it is nonzero exactly while a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.emptySpace, 1);
    }

    public EmptySpaceBinding(View root) {
        // Two slots: 0 for the root and 1 for the view with the emptySpace id.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private EmptySpaceBinding(View root, Object[] bindings) {
        super(null, root,
                ((Space) bindings[1]));
        // -1 marks everything dirty until invalidateAll() sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // Stored on the root after the Space is assigned and before invalidateAll() runs.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
