/*
 * Binds a feather mask panel that has cancel and confirm icons, a mask list, revert and feather
 * texts, a seek bar and a value text. The constructor maps eight slots, passes five of them to the
 * superclass and finishes with invalidateAll(). From then on the single dirty flag moves between 1
 * and 0 through invalidateAll() and executeBindings(), and r() observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class FeatherMaskBinding extends SeekBarPanelBinding {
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
            // Reads the flag under the same lock that executeBindings() and invalidateAll() use
            // when they write it.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier value is replaced by 1.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Seven ids fill slots 1 to 7, and slot 0 is the root ConstraintLayout.
        sparseIntArray.put(R.ViewIds.ivCancel, 1);
        viewIds.put(R.ViewIds.ivConfirm, 2);
        viewIds.put(R.ViewIds.rvMask, 3);
        viewIds.put(R.ViewIds.tvRevert, 4);
        viewIds.put(R.ViewIds.tvFeather, 5);
        viewIds.put(R.ViewIds.barFeather, 6);
        viewIds.put(R.ViewIds.tvFeatherValue, 7);
    }

    public FeatherMaskBinding(View view) {
        // 8 slots, which are the root plus the seven ids, with no included layouts.
        this(view, ViewDataBinding.mapBindings(view, 8, null, viewIds));
    }

    private FeatherMaskBinding(View view, Object[] views) {
        // The superclass gets the seek bar from slot 6 first and then slots 1 to 4 in order.
        super(null, view, (SeekBar) views[6], (ImageView) views[1], (ImageView) views[2], (RecyclerView) views[3], (TextView) views[4]);
        TextView featherText = (TextView) views[5];
        TextView featherValueText = (TextView) views[7];
        // All bits stay set until invalidateAll() below replaces them with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stored under the dataBinding key before invalidateAll() runs.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }
}
