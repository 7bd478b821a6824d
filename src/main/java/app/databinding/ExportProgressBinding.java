/*
 * Data binding for the export progress screen with no observed fields. executeBindings() only
 * resets the dirty flags, r() reports no change, and invalidateAll() sets bit 0 and schedules a
 * rebind. The views come in through the public constructor and go to ConstraintFrameBinding
 * unchanged. The static id table lists seven view ids for slots 1 to 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ExportProgressBinding extends ConstraintFrameBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and the constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.flFragmentContainer, 1);
        sViewsWithIds.put(R.ViewIds.flPlayer, 2);
        sViewsWithIds.put(R.ViewIds.pbView, 3);
        sViewsWithIds.put(R.ViewIds.loadingLayout, 4);
        sViewsWithIds.put(R.ViewIds.loadingAnimation, 5);
        sViewsWithIds.put(R.ViewIds.tvCancel, 6);
        sViewsWithIds.put(R.ViewIds.tvProgress, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true. 0x1 is enough because
            // executeBindings() never reads the bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Passes the binding component, the root and six views on in the order received. The binding
     * keeps no view fields of its own.
     */
    public ExportProgressBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout0, FrameLayout flFragmentContainer, ConstraintLayout loadingAnimation, ProgressBar loadingLayout, TextView flPlayer, TextView pbView) {
        super(bindingComponent, root, constraintLayout0
            , flFragmentContainer
            , loadingAnimation
            , loadingLayout
            , flPlayer
            , pbView);
    }
}
