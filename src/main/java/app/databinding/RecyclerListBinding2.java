/*
 * Concrete RecyclerOnlyBinding2 that passes a single RecyclerView to the superclass and binds no
 * variables. Its only state is dirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it. Nothing invalidates at construction, so the flag starts at 0.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 extends RecyclerOnlyBinding2 {
    public long dirtyFlags;
    public RecyclerListBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Sets the one flag bit, then calls requestRebind() outside the lock.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
