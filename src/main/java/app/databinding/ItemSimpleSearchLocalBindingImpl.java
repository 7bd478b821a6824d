package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the "search on this device" row (layout item_simple_search_local): the row
 * itself, which opens the local search.
 */
public final class ItemSimpleSearchLocalBindingImpl extends BaseRootBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public ItemSimpleSearchLocalBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private ItemSimpleSearchLocalBindingImpl(View root, Object[] bindings) {
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
