/*
 * Binds a clip cover item: mapBindings puts six child views in slots 1 to 6 and the root layout in
 * slot 0, and all six are handed to the base. The one-bit dirty flag is set by invalidateAll and
 * cleared by executeBindings, which writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ClipCoverBinding extends ItemActionBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivCover, 1);
        sViewsWithIds.put(R.ViewIds.ivThumbnail, 2);
        sViewsWithIds.put(R.ViewIds.vMask, 3);
        sViewsWithIds.put(R.ViewIds.tvDuration, 4);
        sViewsWithIds.put(R.ViewIds.vSplit, 5);
        sViewsWithIds.put(R.ViewIds.tvClips, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only state; it just marks a rebind as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public ClipCoverBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds));
    }

    private ClipCoverBinding(View view, Object[] bindings) {
        // Base parameters run ivCover, ivThumbnail, tvClips, tvDuration, vMask, vSplit, which is
        // why the slot indices appear out of order.
        super(null, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (View) bindings[3], (View) bindings[5]);
        // This value holds only until the invalidateAll call below sets the flags to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
