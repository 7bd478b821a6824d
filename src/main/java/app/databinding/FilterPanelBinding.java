/*
 * Builds the filter panel binding on top of SeekExpandBinding. The public constructor has
 * mapBindings gather nine slots by id from the root. The private one casts eight of them into the
 * parent's progress bar, compare image, two recycler views, seek bar, expand view and two texts.
 * It then clears the root's tag, registers itself on the root and calls invalidateAll(), which
 * sets the flag to 1 and requests a rebind; executeBindings() later only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

public final class FilterPanelBinding extends SeekExpandBinding {

    /**
     * Static and shared by every instance; the static block below fills it once with slots 1 to 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.rvFilterCategories, 1);
        viewIdMap.put(R.id.rvFilters, 2);
        viewIdMap.put(R.id.tvStrength, 3);
        viewIdMap.put(R.id.tvStrengthValue, 4);
        viewIdMap.put(R.id.srvIntensity, 5);
        viewIdMap.put(R.id.ivCompare, 6);
        viewIdMap.put(R.id.tvApplyAll, 7);
        viewIdMap.put(R.id.filterPb, 8);
    }

    /**
     * The root must be the inflated filter panel layout. An id missing under it leaves its slot
     * null, and casting null does not throw, so the parent receives null for that view.
     */
    public FilterPanelBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 9, null, viewIdMap));
    }

    private FilterPanelBinding(View _root, Object[] bindings) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 8 come from viewIdMap.
        // Slots are passed in the order 8, 6, 1, 2, 5, 7, 3, 4, not in map order; each cast must
        // keep matching the view type at that index.
        super(null, _root, (ProgressBar) bindings[8], (AppCompatImageView) bindings[6], (RecyclerView) bindings[1], (RecyclerView) bindings[2], (SeekBar) bindings[5], (ExpandAnimationView) bindings[7], (TextView) bindings[3], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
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
