/*
 * Concrete binding for a cover item whose layout binds no expressions, so each bind pass only
 * clears a dirty flag. mDirtyFlags, read and written under the instance lock, is its only state.
 * invalidateAll() sets the flag and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class CoverItemBinding4 extends RoundedImageBinding5 {

    /**
     * Maps the layout ids flCover and ivCover to slots 1 and 2 of a mapBindings array.
     */
    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.flCover, 1);
        sIdViewMap.put(R.id.ivCover, 2);
    }

    public CoverItemBinding4(Object bindingComponent, View rootView, FrameLayout frameLayout, RoundedImageView roundedCover, ConstraintLayout clCover) {
        // This constructor never sets mDirtyFlags, so it stays 0 and hasPendingBindings() reports no pending
        // changes until invalidateAll() runs.
        super(bindingComponent, rootView, frameLayout, roundedCover, clCover);
    }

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

    /**
     * Always false, so no observable change ever marks this binding dirty.
     */
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
