package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one dirty bit and observes nothing: executeBindings() clears it, hasPendingBindings() tests it, and invalidateAll() sets it to 1 and
 * then calls requestRebind().
 */
public final class FrameOnlyBinding extends FrameContainerBinding2 {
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        // Refuses every change report.
        return false;
    }

    public FrameOnlyBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, frameLayout);
    }
}
