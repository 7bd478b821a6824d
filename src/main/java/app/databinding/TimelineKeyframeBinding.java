/*
 * Concrete binding over a timeline layout whose views come in ready-made through the constructor.
 * No expressions are bound, so invalidateAll only sets a dirty flag and schedules a pass, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.vidma.editor.R;

public final class TimelineKeyframeBinding extends TimeLineBinding2 {

    /**
     * Starts at 0 and stays there until invalidateAll runs, so hasPendingBindings is false for a
     * fresh instance.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to binding slots 1 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftSpace, 1);
        sViewsWithIds.put(R.id.rightSpace, 2);
        sViewsWithIds.put(R.id.timeLineView, 3);
        sViewsWithIds.put(R.id.flKeyframe, 4);
    }

    public TimelineKeyframeBinding(Object bindingComponent, View root, ConstraintLayout container, FrameLayout flKeyframe, Space leftSpace, Space rightSpace, TimeLineView timeLineView) {
        super(bindingComponent, root, container, flKeyframe, leftSpace, rightSpace, timeLineView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }

}
