/*
 * Final binding over a ConstraintLayout and an AppCompatImageView, both supplied by the caller and
 * forwarded to the superclass. Its dirty flag starts at 0 because the constructor never calls
 * invalidateAll(), so nothing is pending until that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SplashBinding extends IconLayoutBinding  {

    /**
     * One id maps to slot 1; the constructor does not read this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivSplash, 1);
    }

    public SplashBinding(Object bindingComponent, View root, ConstraintLayout clRoot, AppCompatImageView ivSplash) {
        super(bindingComponent, root, clRoot, ivSplash);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag with no view work.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock; requestRebind() runs after the lock is released.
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
        // Returns false for any arguments.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
