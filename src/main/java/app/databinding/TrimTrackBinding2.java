/*
 * Binding subclass wrapping a VideoTrimTrackView supplied by the caller. It adds only a one-bit
 * dirty flag set by invalidateAll and cleared by executeBindings, and it rejects every change
 * notification.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView;

public final class TrimTrackBinding2 extends TrimTrackBinding {
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * This constructor neither maps views nor sets mDirtyFlags, so the flag starts at 0 until
     * invalidateAll runs.
     */
    public TrimTrackBinding2(Object _bindingComponent, View _root, VideoTrimTrackView trackView) {
        super(_bindingComponent, _root, trackView);
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
