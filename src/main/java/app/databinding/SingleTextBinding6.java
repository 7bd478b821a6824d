/*
 * Final binding over one TextView, which it passes to the superclass, with a single lock-guarded
 * flag deciding whether bindings are pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * invalidateAll() sets the flag to 1 and executeBindings() clears it to 0. hasPendingBindings() is true only between the two.
 */
public final class SingleTextBinding6 extends SingleTextBinding5  {

    public SingleTextBinding6(Object bindingComponent, View root, TextView tvTitle) {
        super(bindingComponent, root, tvTitle);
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
        // Runs after the lock is released, so the rebind request never happens while this object's
        // monitor is held.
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
        // Ignores its arguments and returns false.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
