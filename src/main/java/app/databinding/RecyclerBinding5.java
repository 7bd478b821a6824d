/*
 * Concrete binding over a single RecyclerView with no bound expressions: invalidateAll sets the
 * dirty flag and requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

public final class RecyclerBinding5 extends RecyclerBinding4 {

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll runs; the constructor does
     * not call it.
     */
    public long mDirtyFlags;

    public RecyclerBinding5(java.lang.Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, rvList);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
