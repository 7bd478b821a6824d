package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The flag starts at 0 because this constructor never calls invalidateAll(), so hasPendingBindings() stays false until
 * something does.
 */
public final class RootLayoutBinding extends RootConstraintBinding2  {

    public RootLayoutBinding(Object bindingComponent, View root, ConstraintLayout container) {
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
                // Set under the lock; requestRebind() below runs after it is released.
                mDirtyFlags = 0x1L;
        }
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
