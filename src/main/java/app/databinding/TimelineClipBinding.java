/*
 * Binds one clip on the timeline: a thumbnail strip, duration and speed labels, animation, mute
 * and voice-effect icons, and a keyframe frame, all handed in through the constructor. The class
 * holds only a dirty flag. invalidateAll() raises the flag to 1 and requests a rebind, and
 * executeBindings() lowers it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;
import com.vidma.editor.R;

public final class TimelineClipBinding extends TimelineBinding4 {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero until invalidateAll() sets it to 1; executeBindings() clears it under the same lock hasPendingBindings() reads it with.
     */
    public long mDirtyFlags;
    static {
        // Lists seven ids against slots 1 to 7 in listing order, for example frameListView at 1
        // and flKeyframe at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.frameListView, 1);
        sViewsWithIds.put(R.ViewIds.tvDuration, 2);
        sViewsWithIds.put(R.ViewIds.ivVideoAnimation, 3);
        sViewsWithIds.put(R.ViewIds.tvSpeed, 4);
        sViewsWithIds.put(R.ViewIds.ivMuted, 5);
        sViewsWithIds.put(R.ViewIds.ivVoiceFx, 6);
        sViewsWithIds.put(R.ViewIds.flKeyframe, 7);
    }

    public TimelineClipBinding(Object component, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, MultiThumbnailSequenceView multiThumbnailSequenceView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        // Passes the views through in the same order, without tagging the root or starting a
        // rebind.
        super(component, view, constraintLayout, frameLayout, multiThumbnailSequenceView, imageView, imageView2, imageView3, textView, textView2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        // Returns false whatever the arguments.
        return false;
    }
}
