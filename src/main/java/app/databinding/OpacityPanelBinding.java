/*
 * Binds a panel made of a seek bar, two image views, a text view and an ExpandAnimationView. The
 * public constructor maps the tree into six slots, with the root at 0 and the five ids at 1 to 5.
 * It passes all five views to ExpandPanelBinding, tags the root and marks the binding dirty. From
 * then on, one flag guarded by this binding's lock records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

public final class OpacityPanelBinding extends ExpandPanelBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.iv_cancel, 1);
        idToIndex.put(R.ViewIds.iv_confirm, 2);
        idToIndex.put(R.ViewIds.opacity, 3);
        idToIndex.put(R.ViewIds.barOpacity, 4);
        idToIndex.put(R.ViewIds.tvApplyAll, 5);
    }

    public OpacityPanelBinding(View view) {
        // Six slots: five ids at 1 to 5, plus slot 0 for the root.
        this(view, mapBindings(view, 6, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private OpacityPanelBinding(View view, Object[] views) {
        // The seek bar from slot 4 comes first, because the arguments follow the id names
        // alphabetically: barOpacity, iv_cancel, iv_confirm, opacity, tvApplyAll. tvApplyAll is
        // cast to ExpandAnimationView, so the layout must use that type at that id or construction
        // throws.
        super(null, view, (SeekBar) views[4], (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (ExpandAnimationView) views[5]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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

}
