/*
 * Binds a layout whose only view is its FrameLayout root, keeping one dirty flag and observing no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FrameBinding extends BaseBinding3 {
    public final FrameLayout frameRoot;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value is pending, including -1 before the constructor ends.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    public FrameBinding(View view) {
        super(view, 0, null);
        // 1 slot and no id table, so slot 0 is the root itself, which becomes frameRoot.
        Object[] views = ViewDataBinding.mapBindings(view, 1, null, null);
        // Every bit is set until invalidateAll() below assigns 1.
        this.mDirtyFlags = -1L;
        this.frameRoot = (FrameLayout) views[0];
        // The root's tag is cleared before the binding is stored under the dataBinding key.
        this.frameRoot.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 1.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
