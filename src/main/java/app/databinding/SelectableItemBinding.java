/*
 * Binds a selectable item whose RelativeLayout root holds an icon, a selected-state view and a
 * number text. mapBindings fills four slots, and the three children go to RoundedLabelBinding. No
 * fields are observed, so a bindings pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class SelectableItemBinding extends RoundedLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() is true until the first pass. The constructor's
     * invalidateAll() then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivIcon, 1);
        sViewsWithIds.put(R.ViewIds.selectedStateView, 2);
        sViewsWithIds.put(R.ViewIds.tvNumber, 3);
    }

    public SelectableItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private SelectableItemBinding(View root, Object[] bindings) {
        // The parent order is the selected-state view (slot 2), the number (slot 3) and the icon
        // (slot 1), with a null binding component last.
        super(root, (View) bindings[2], (TextView) bindings[3], (RoundedImageView) bindings[1], null);
        // Casting again checks that slot 1 holds a RoundedImageView. The local is not kept.
        RoundedImageView ivIcon = (RoundedImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs after the root tag is set. It sets bit 0 and then calls requestRebind().
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
