/*
 * Concrete binding around a thumbnail sequence view whose layout binds no expressions.
 * mDirtyFlags, read and written under the instance lock, is its only state. invalidateAll() sets
 * it to 0x1 and requests a rebind, executeBindings() clears it, and hasPendingBindings() reports
 * whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;
import com.vidma.editor.R;

public final class FrameListBinding extends ThumbnailSequenceBinding {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        // Slot 1 is reserved for the view with id frameListView.
        sIdViewMap.put(R.id.frameListView, 1);
    }

    public FrameListBinding(Object bindingComponent, View rootView, ConstraintLayout clCover, MultiThumbnailSequenceView listView) {
        // mDirtyFlags is left at its default of 0 here. Only invalidateAll() sets it, to 0x1.
        super(bindingComponent, rootView, clCover, listView);
    }

    /**
     * With nothing to bind, a pass only clears the flag, which makes hasPendingBindings() false
     * until the next invalidateAll().
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, so no field change notification triggers a rebind.
        return false;
    }

}
