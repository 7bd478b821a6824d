/*
 * Binds a single VideoFxTrackView passed to the constructor and forwarded to the superclass. The
 * rest is a dirty flag that invalidateAll() sets with a rebind request, executeBindings() clears
 * and hasPendingBindings() tests, each under the binding's lock.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackView;

public final class VideoFxTrackBinding4 extends VideoFxTrackBinding3 {
    
    /**
     * Defaults to 0 and the constructor does not call invalidateAll(), so hasPendingBindings() returns false until invalidateAll() sets it
     * to 1.
     */
    public long mDirtyFlags;

    public VideoFxTrackBinding4(Object component, View view, VideoFxTrackView videoFxTrackView) {
        super(component, view, videoFxTrackView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Only resets the flag; no view is updated during a rebind.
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
        return false;
    }
}
