/*
 * Binds an effects section row. mapBindings finds the root and three tagged children. The recycler
 * and the "more" text go to RecyclerTextBinding, and the icon is only cast locally. No fields are
 * observed, so a bindings pass just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class EffectsSectionBinding extends RecyclerTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() is true until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivEffect, 1);
        sViewsWithIds.put(R.ViewIds.rvEffects, 2);
        sViewsWithIds.put(R.ViewIds.tvMore, 3);
    }

    public EffectsSectionBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private EffectsSectionBinding(View root, Object[] bindings) {
        // Slot 2 (rvEffects) and slot 3 (tvMore) reach the parent. Slot 1 is not passed up.
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[3]);
        // The cast checks that slot 1 holds an ImageView. The local is not kept.
        ImageView ivEffect = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
