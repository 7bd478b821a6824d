/*
 * Concrete binding over its base class's recycler layout, with no variables. Its dirty flag only
 * records whether a rebind was requested, and executeBindings writes to no views.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyLayoutBinding extends RecyclerBinding {

    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() reports false until invalidateAll() runs.
     */
    public long dirtyFlags;

    public EmptyLayoutBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is scheduled only after the flag is set, so hasPendingBindings reports true
        // until executeBindings clears it.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
