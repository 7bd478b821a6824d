/*
 * Passes the caller's container, close image and restore text views to its parent. It runs a
 * binding cycle with one dirty bit: invalidateAll() sets the bit and executeBindings() clears it
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Views come from the caller. The constructor does not call invalidateAll() and the flags start at 0, so hasPendingBindings()
 * is false until invalidateAll() runs.
 */
public final class IapRestoreBinding extends ActivityIapCompatBinding {
    /**
     * Maps the three view ids to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.flContainer, 1);
        sViewsWithIds.put(R.ViewIds.tvRestore, 2);
        sViewsWithIds.put(R.ViewIds.ivIapClose, 3);
    }

    public IapRestoreBinding(Object bindingComponent, View root, ConstraintLayout clContainer, FrameLayout flContainer, ImageView ivIapClose, AppCompatTextView tvRestore) {
        super(bindingComponent, root, clContainer, flContainer, ivIapClose, tvRestore);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested after the lock is released, so the rebind never starts while this monitor is
        // held.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        // Always false, leaving the flags unchanged.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
