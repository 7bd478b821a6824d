/*
 * A binding for a layout with a ConstraintLayout, a LottieAnimationView and one more View, all
 * passed to PopupMenuGuideBinding unchanged. VIEW_IDS ties two view ids to slots 1 and 2. Its own
 * state is a single dirty flag that is set, tested and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vidma.editor.R;

public final class GuideMaskBinding extends PopupMenuGuideBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.vGuideMask, 1);
        VIEW_IDS.put(R.ViewIds.lvMenu, 2);
    }

    public GuideMaskBinding(Object obj, View view, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, View view2) {
        // The arguments are forwarded in the order received; the two plain View parameters must
        // not be swapped.
        super(obj, view, constraintLayout, lottieAnimationView, view2);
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
        }
        // The result is the same as returning inside the lock: true only while dirtyFlags is
        // nonzero.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value used; hasPendingBindings() reports pending work until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Returns false for every field id, so notifications never set dirtyFlags.
        return false;
    }
}
