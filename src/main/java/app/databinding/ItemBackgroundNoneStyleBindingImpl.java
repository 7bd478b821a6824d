package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the "no background" choice (layout item_background_none_style): the row, shown
 * selected while no background is chosen.
 */
public final class ItemBackgroundNoneStyleBindingImpl extends ContainerBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public ItemBackgroundNoneStyleBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private ItemBackgroundNoneStyleBindingImpl(View root, Object[] bindings) {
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
