/*
 * Binds a ConstraintLayout menu of four LinearLayoutCompat rows separated by three MaterialDivider
 * views, all found in one mapBindings pass over the root. The rows go to the LinearLayoutsBinding
 * constructor. No variables are bound, so the only state is dirtyFlags: invalidateAll and
 * executeBindings write it and hasPendingBindings reads it, each under the object's lock. The
 * constructor ends by tagging the root and calling invalidateAll, which leaves the instance
 * pending until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.vidma.editor.R;

public final class ItemMenuBinding extends LinearLayoutsBinding {
    /**
     * Rows sit at the odd slots 1, 3, 5 and 7 and dividers at the even slots 2, 4 and 6. Slot 0 is
     * the root, so mapBindings needs size 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.lLRename, 1);
        sViewsWithIds.put(R.ViewIds.firstDivider, 2);
        sViewsWithIds.put(R.ViewIds.lLMove, 3);
        sViewsWithIds.put(R.ViewIds.secondDivider, 4);
        sViewsWithIds.put(R.ViewIds.lLSave, 5);
        sViewsWithIds.put(R.ViewIds.lastDivider, 6);
        sViewsWithIds.put(R.ViewIds.lLDelete, 7);
    }

    public ItemMenuBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    // Receives the views already mapped from the root layout
    private ItemMenuBinding(Object bindingComponent, View root, Object[] bindings) {
        // Rows are passed in the order delete, move, rename, save (slots 7, 3, 1, 5), not in
        // layout order. A missing row arrives as null.
        super(bindingComponent, root, bindings[7] != null ? (LinearLayoutCompat)bindings[7]
                : null, bindings[3] != null ? (LinearLayoutCompat)bindings[3] : null, bindings[1] != null ? (LinearLayoutCompat)bindings[1] : null, bindings[5] != null ? (LinearLayoutCompat)bindings[5] : null);
        // All bits are set, until invalidateAll() below replaces them with 1.
        dirtyFlags = -1L;
        MaterialDivider firstDivider = (MaterialDivider)bindings[2];
        MaterialDivider lastDivider = (MaterialDivider)bindings[6];
        MaterialDivider secondDivider = (MaterialDivider)bindings[4];
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Tags the root with this binding under the dataBinding ID, before invalidateAll() marks it dirty.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        return false;
    }

}
