/*
 * Final binding whose pending state is one lock-guarded long: invalidateAll() sets it to 1 and
 * asks for a rebind, executeBindings() only resets it to 0, and hasPendingBindings() is true
 * exactly while it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Its one view goes to the superclass. The flag starts at 0 because the constructor never calls
 * invalidateAll().
 */
public final class ContainerLayoutBinding extends ContainerConstraintBinding  {

    public ContainerLayoutBinding(Object bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
