package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no observable fields. r() always returns false, so only invalidateAll() sets the flag and executeBindings() clears it.
 */
public final class RecyclerItemBinding22 extends RecyclerBinding6 {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int n, int n2, Object o) {
        return false;
    }

    /**
     * Leaves dirtyFlags at 0 and does not call invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
     */
    public RecyclerItemBinding22(Object safe, View view, RecyclerView recyclerView) {
        super(safe, view, recyclerView);
    }
}
