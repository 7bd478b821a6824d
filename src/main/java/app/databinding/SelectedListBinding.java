/*
 * Final binding that receives a ConstraintLayout and a FrameLayout and forwards both to the
 * superclass, holding no view references itself. Its dirty flag starts at 0, so
 * hasPendingBindings() is false until invalidateAll() sets it to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SelectedListBinding extends FrameContainerBinding3  {

    /**
     * Four ids map to slots 1 to 4, though only two views reach the constructor, which does not
     * read this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.flNext, 1);
        sViewsWithIds.put(R.ViewIds.tvNext, 2);
        sViewsWithIds.put(R.ViewIds.tvTips, 3);
        sViewsWithIds.put(R.ViewIds.rvSelectedList, 4);
    }

    public SelectedListBinding(Object bindingComponent, View root, ConstraintLayout clRoot, FrameLayout flNext) {
        super(bindingComponent, root, clRoot, flNext);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // executeBindings() clears every bit. The flag stays 0 until invalidateAll() sets it back to 1.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Returns false for any input.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
