/*
 * Binds a cover track, made of a scroll view inside a ConstraintLayout, from views the caller
 * provides. It keeps one dirty flag. invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() clears it, and r() ignores every field change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackScrollView;
import com.vidma.editor.R;

public final class CoverTrackBinding2 extends CoverTrackBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // A single entry, which takes slot 1.
        sparseIntArray.put(R.ViewIds.coverTrackScrollView, 1);
    }

    public CoverTrackBinding2(Object obj, View view, CoverTrackScrollView coverTrackScrollView, ConstraintLayout constraintLayout) {
        // No invalidateAll() follows, so mDirtyFlags starts at its default of 0.
        super(obj, view, coverTrackScrollView, constraintLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
