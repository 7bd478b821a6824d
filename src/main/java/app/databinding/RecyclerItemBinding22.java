package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no observable fields. r() always returns false, so only n() sets the flag and f() clears it.
 */
public final class RecyclerItemBinding22 extends RecyclerBinding6 {
    public long dirtyFlags;

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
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
     * Leaves dirtyFlags at 0 and does not call n(), so k() stays false until n() runs.
     */
    public RecyclerItemBinding22(Object safe, View view, RecyclerView recyclerView) {
        super(safe, view, recyclerView);
    }
}
