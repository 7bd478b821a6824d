/*
 * Binds a gift item layout: the root goes to slot 0 and the gift icon and tips text to slots 1 and
 * 2, but the base is built from the root alone. A one-bit dirty flag tracks whether a rebind is
 * pending, and each pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class GiftItemBinding extends BaseBinding2 {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivGift, 1);
        sViewsWithIds.put(R.ViewIds.tvTips, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public GiftItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private GiftItemBinding(View view, Object[] bindings) {
        // Unlike the other bindings here, the base gets the root view, 0 and null directly, so it
        // receives none of the mapped child views.
        super(view, 0, null);
        // these views are only type-checked; the base class keeps none of them
        AppCompatImageView ivGift = (AppCompatImageView) bindings[1];
        AppCompatTextView tvTips = (AppCompatTextView) bindings[2];
        // This holds only until invalidateAll below sets the flags to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the entire pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
