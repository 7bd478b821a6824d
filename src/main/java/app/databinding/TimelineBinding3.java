/*
 * Concrete binding for a layout of two spaces, a linear layout, a voice track container, a
 * relative layout and a timeline view, all passed in already found and handed straight to the
 * superclass. This class adds only a dirty flag guarded by the object's lock: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is nonzero. The static map gives five ids slots 1 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.vidma.editor.R;

public final class TimelineBinding3 extends BaseTimelineBinding {
    public static final SparseIntArray viewIds;
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.leftPlaceholder, 1);
        sparseIntArray.put(R.id.timeLineView, 2);
        sparseIntArray.put(R.id.rightPlaceholder, 3);
        sparseIntArray.put(R.id.recorderTrack, 4);
        sparseIntArray.put(R.id.llFrames, 5);
    }

    public TimelineBinding3(Object obj, View view, Space space, LinearLayout linearLayout, VoiceTrackContainer voiceTrackContainer, Space space2, RelativeLayout relativeLayout, TimeLineView timeLineView) {
        // The arguments reach the superclass in the same order, so both constructors' parameter
        // lists must stay aligned.
        super(obj, view, space, linearLayout, voiceTrackContainer, space2, relativeLayout, timeLineView);
    }
}
