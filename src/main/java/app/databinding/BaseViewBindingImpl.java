package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the changelog's footer row (layout layout_version_footer): nothing is bound, the
 * binding only keeps the root.
 */
public final class BaseViewBindingImpl extends BaseViewBinding {

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public BaseViewBindingImpl(View root) {
        super(root, 0, null);
        Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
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
