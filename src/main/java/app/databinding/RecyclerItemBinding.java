/*
 * Binding subclass around a RecyclerView supplied by the caller. It has no id table and no view
 * lookup, only a one-bit dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends RecyclerBinding2 {
    public long mDirtyFlags;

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

    /**
     * Views come from the caller instead of mapBindings, and this constructor leaves mDirtyFlags
     * untouched, so no pass is pending until invalidateAll runs.
     */
    public RecyclerItemBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, recyclerView);
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; nothing is bound to the list.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
