/*
 * Concrete binding over one Space view with no bound expressions; its dirty flag only marks a
 * requested rebind, which executeBindings clears without touching the view.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

public final class SpacerBinding extends SpaceBinding {

    /**
     * Starts at 0 and the constructor does not call invalidateAll, so no pass is pending at first.
     */
    public long mDirtyFlags;

    public SpacerBinding(java.lang.Object _bindingComponent, View _root, Space space) {
        super(_bindingComponent, _root, space);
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
