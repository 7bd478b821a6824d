/*
 * A binding with no variables, built on CoverTrackBinding3 around a CoverTrackView. Its only state
 * is dirtyFlags: invalidateAll() sets it to 1 and requests a rebind, hasPendingBindings() reads
 * it, and executeBindings() clears it without writing any view.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackView;

public final class CoverTrackBinding4 extends CoverTrackBinding3 {
    public long dirtyFlags;

    public CoverTrackBinding4(Object obj, View view, CoverTrackView coverTrackView) {
        super(obj, view, coverTrackView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Returns false for every field id, so no change notification can mark this binding dirty.
        return false;
    }
}
