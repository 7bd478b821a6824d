/*
 * Concrete binding for a track layout of two Space placeholders, a RelativeLayout, a TimeLineView
 * and a LinearLayout of frames. All views arrive already resolved through the constructor and go
 * to the parent. No variables are bound, so the class only keeps a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.vidma.editor.R;

public final class TimeLineBinding4 extends LayoutCoverTrackContainerBinding {

    /**
     * Maps five view ids to slots 1 to 5, leaving slot 0 for the root.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.leftPlaceholder, 1);
        viewIdIndex.put(R.id.rightPlaceholder, 2);
        viewIdIndex.put(R.id.llTimeLine, 3);
        viewIdIndex.put(R.id.timeLineView, 4);
        viewIdIndex.put(R.id.llFrames, 5);
    }

    /**
     * Starts at zero because this constructor never calls invalidateAll, so hasPendingBindings
     * stays false until something invalidates the binding.
     */
    public long dirtyFlags;

    public TimeLineBinding4(
            Object bindingComponent,
            android.view.View root,
            android.widget.Space leftPlaceholder,
            android.widget.LinearLayout llFrames,
            android.widget.Space rightPlaceholder,
            android.widget.RelativeLayout llTimeLine,
            com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView timeLineView) {
        super(bindingComponent, root, leftPlaceholder, llFrames, rightPlaceholder, llTimeLine, timeLineView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
