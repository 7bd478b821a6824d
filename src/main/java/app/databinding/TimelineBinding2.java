/*
 * Concrete binding for a timeline layout. The constructor takes the frame list, two spacers, the
 * timeline container and the TimeLineView directly and forwards them to TimelineBinding unchanged.
 * It binds no values; invalidateAll() sets its flag, executeBindings() clears it, and r() returns
 * false for every argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;
import com.vidma.editor.R;

public final class TimelineBinding2 extends TimelineBinding {

    /**
     * The slots run left spacer, container, timeline, right spacer, frame list. That order differs
     * from the constructor's parameter order, so the two cannot be matched by position.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.leftPlaceholder, 1);
        viewIdMap.put(R.id.llTimeLine, 2);
        viewIdMap.put(R.id.timeLineView, 3);
        viewIdMap.put(R.id.rightPlaceholder, 4);
        viewIdMap.put(R.id.frameListView, 5);
    }

    public TimelineBinding2(Object _bindingComponent, View _root, MultiThumbnailSequenceView frameListView, Space leftPlaceholder, Space rightPlaceholder, RelativeLayout llTimeLine, TimeLineView timeLineView) {
        super(_bindingComponent, _root, frameListView, leftPlaceholder, rightPlaceholder, llTimeLine, timeLineView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
