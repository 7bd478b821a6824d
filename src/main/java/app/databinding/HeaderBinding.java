/*
 * Concrete binding for a layout with no registered child ids. Only the root is mapped, so
 * construction just stores this binding on the root and marks it dirty. executeBindings,
 * hasPendingBindings and invalidateAll share dirtyFlags under the object's lock, and r always
 * returns false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class HeaderBinding extends BindingBase {

    public long dirtyFlags;

    public HeaderBinding(android.view.View view) {
        // This builds a one-slot array with a null id map, so bindings[0], the root, is its only
        // entry.
        this(view, ViewDataBinding.mapBindings(view, 1, null, null));
    }

    // Views found under the root; only the root itself is mapped.
    private HeaderBinding(android.view.View view, Object[] bindings) {
        super(view, 0, null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, then requestRebind() runs outside it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
