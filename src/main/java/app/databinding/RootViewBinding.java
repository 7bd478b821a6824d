/*
 * Binding for a layout with no mapped child views. The public constructor asks for a single slot
 * and no id table, and the private one keeps slot 0 as root, clears that view's tag and stores
 * this binding on the view. It passes the view, 0 and a null component to BindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class RootViewBinding extends BindingBase {

    /**
     * All bits are set at construction; the invalidateAll() call at the end of the constructor narrows this to
     * bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final View root;

    public RootViewBinding(View view) {
        // A count of 1 and a null id table leave only the root, in slot 0.
        this(view, ViewDataBinding.mapBindings(view, 1, null, null));
    }

    private RootViewBinding(View view, Object[] bindings) {
        super(view, 0, null);
        this.root = (View) bindings[0];
        root.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // Sets bit 0 and requests a rebind only after root and the view tag are in place.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
