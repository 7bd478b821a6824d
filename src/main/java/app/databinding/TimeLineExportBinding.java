/*
 * Binds a timeline export layout. The public constructor maps seven ids plus the root into eight
 * slots, and the private one casts the found views to their types and forwards six of them to
 * TimeLineBinding. It then clears the root layout's tag, stores this binding on the view and marks
 * it dirty. Dirty state is one long guarded by this object's lock: all bits at first, 0x1 after
 * invalidateAll(), zero after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.vidma.editor.R;

public final class TimeLineExportBinding extends TimeLineBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.timeLineView, 1);
        viewIds.put(R.ViewIds.llTime, 2);
        viewIds.put(R.ViewIds.tvTimeDetail, 3);
        viewIds.put(R.ViewIds.tvTimeDuration, 4);
        viewIds.put(R.ViewIds.rangeContainer, 5);
        viewIds.put(R.ViewIds.flExport, 6);
        viewIds.put(R.ViewIds.btnExport, 7);
    }

    /**
     * All bits are set until invalidateAll() at the end of the constructor leaves only bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TimeLineExportBinding(View view) {
        // Slot 0 is read back as the root ConstraintLayout, and slots 1 to 7 hold the ids from
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private TimeLineExportBinding(View view, Object[] bindings) {
        // The count must stay one above the highest slot, 7.
        // The base takes views in slot order 7, 6, 5, 1, 3, 4. The layout in slot 2 is not passed
        // on.
        super(null, view, (TextView) bindings[7], (FrameLayout) bindings[6],
                (ImageRangeSeekBarContainer) bindings[5], (TimeLineView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4]);
        // These locals repeat the casts of slots 7 and 6 already made for the base; a slot holding
        // a view of another type fails with ClassCastException.
        TextView exportButton = (TextView) bindings[7];
        FrameLayout exportLayout = (FrameLayout) bindings[6];
        // Not kept by the base class, but still type-checked
        LinearLayout timeLayout = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding tag key so it can be found from the root view.
        view.setTag(R.ViewIds.dataBinding, this);
        // Last step, so setting bit 0 and requesting a rebind come after every field and tag is
        // set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                // Any nonzero value counts as pending, including the 0x1 that invalidateAll()
                // leaves at the end of construction.
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        // Returns false whatever the ids or object are; this binding reacts to no field change.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
