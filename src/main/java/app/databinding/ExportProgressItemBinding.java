/*
 * Binds one export result row to the ExportViewModel held in mAdapter. Three image views get
 * ClickCallback listeners, and their ids 1 to 3 route back through _internalCallbackOnClick to the
 * share, move-to and save-as handlers. executeBindings() registers exportingState as local field
 * 0. When that state changes, r() marks bit 0 dirty, and the next pass swaps which of the two side
 * layouts is visible. invalidateAll() sets bit 2, which also attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar;
import com.vidma.editor.R;

import callback.ClickCallback;
import callback.ClickCallbackListener;

public final class ExportProgressItemBinding extends ExportItemBinding implements ClickCallbackListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 0x4 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback calls _internalCallbackOnClick with its own id. They are built once, so the
     * listener pass attaches the same objects each time.
     */
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(R.ViewIds.tvTips, 6);
        sViewsWithIds.put(R.ViewIds.timeRemaining, 7);
        sViewsWithIds.put(R.ViewIds.squareBar, 8);
        sViewsWithIds.put(R.ViewIds.sStart, 9);
        sViewsWithIds.put(R.ViewIds.sEnd, 10);
        sViewsWithIds.put(R.ViewIds.tips, 11);
    }

    public ExportProgressItemBinding(View root) {
        // Twelve slots in all. Slots 0 to 5 are not in the id table above, and 6 to 11 come from
        // it.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
    }

    private ExportProgressItemBinding(View root, Object[] bindings) {
        // Parent fields by slot: ivIcon 5, ivBadge 4, ivThumbnail 3, layoutLeft 1, layoutRight 2,
        // then the square bar 8, time 7, tips 11 and tip text 6.
        super(null, root, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (SquareProgressBar) bindings[8], (TextView) bindings[7], (TextView) bindings[11],
                (TextView) bindings[6]);
        ImageView ivIcon = (ImageView) bindings[5];
        ImageView ivState = (ImageView) bindings[4];
        ImageView ivThumbnail = (ImageView) bindings[3];
        LinearLayout layoutLeft = (LinearLayout) bindings[1];
        Space sEnd = (Space) bindings[10];
        Space sStart = (Space) bindings[9];
        // Clears the tags of the tagged views now that their slots are filled.
        this.ivIcon.setTag(null);
        this.ivBadge.setTag(null);
        this.ivThumbnail.setTag(null);
        this.layoutLeft.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutRight.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Ids 1 to 3 match the switch in _internalCallbackOnClick: 1 is share, 2 is move-to and 3
        // is save-as.
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so a null adapter turns every click into a no-op.
        ExportViewModel adapter = mAdapter;
        switch (sourceId) {
            case 3: {
                if (adapter != null) {
                    adapter.onSaveAsClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (adapter != null) {
                    adapter.onMoveToClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (adapter != null) {
                    adapter.onShareClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExportViewModel adapter = mAdapter;
        // Bit 0 is set by r() when the exporting state changes, and bit 2 is set by invalidateAll().
        long stateFlags = dirtyFlags & 0x7L;
        int layoutLeftVisibility = 0;
        int layoutRightVisibility = 0;
        // Example: after invalidateAll() the flags are 0x4, and 0x4 & 0x7 is nonzero, so the state
        // is read and both visibilities are set.
        if (stateFlags != 0L) {
            androidx.lifecycle.p0_2 adapterExportingState = adapter != null ? adapter.exportingState : null;
            // Registers exportingState as local field 0, replacing any earlier registration for
            // that field, so later changes reach r().
            updateLiveDataRegistration(0, adapterExportingState);
            // A null state or a null value unboxes to false, which counts as not exporting.
            boolean adapterExportingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                    adapterExportingState != null ? (Boolean) adapterExportingState.d() : null);
            if (adapterExportingStateGetValue) {
                // Bits 3 to 6 only record which branch ran. No later check in this method reads
                // them.
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            // The left layout is hidden while exporting, the right one is shown only then.
            layoutLeftVisibility = adapterExportingStateGetValue ? View.GONE : View.VISIBLE;
            layoutRightVisibility = adapterExportingStateGetValue ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only when bit 2 is set, so a change reported through r() (bit 0)
        // updates visibility without reattaching them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivIcon.setOnClickListener(mCallback3);
            this.ivBadge.setOnClickListener(mCallback2);
            this.ivThumbnail.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutLeft.setVisibility(layoutLeftVisibility);
            this.layoutRight.setVisibility(layoutRightVisibility);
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
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 (exportingState) is observed. Any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.p0_2 adapterExportingState = (androidx.lifecycle.p0_2) object;
        // Only fieldId 0 sets bit 0 and returns true. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
