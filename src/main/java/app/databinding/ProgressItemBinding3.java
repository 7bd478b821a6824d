/*
 * Binds an adjustment row made of a DoubleProgressView, a type icon, a VIP label, a text label and
 * a dot. The views arrive through the constructor and go straight to the superclass. The class
 * keeps only a dirty flag: invalidateAll() raises it to 1 and requests a rebind, and
 * executeBindings() lowers it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.view.DoubleProgressView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

public final class ProgressItemBinding3 extends LayoutAdjustItemBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Left at 0 by the constructor, so hasPendingBindings() reports nothing pending until invalidateAll() sets it to 1.
     */
    public long mDirtyFlags;
    static {
        // Maps the five view ids to slots 1–5 in the order listed, from adjustProgress at 1 to
        // ivDot at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.adjustProgress, 1);
        sViewsWithIds.put(R.ViewIds.ivType, 2);
        sViewsWithIds.put(R.ViewIds.ivVip, 3);
        sViewsWithIds.put(R.ViewIds.tvType, 4);
        sViewsWithIds.put(R.ViewIds.ivDot, 5);
    }

    public ProgressItemBinding3(Object component, View view, DoubleProgressView adjustProgress, ConstraintLayout clLabel, AppCompatImageView ivLabel, ImageView ivDot, VipLabelImageView ivType, TextView tvType) {
        super(component, view, adjustProgress, clLabel, ivLabel, ivDot, ivType, tvType);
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
            // Any nonzero value counts as pending; the test is made inside the lock, and false is
            // returned only after leaving it.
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
