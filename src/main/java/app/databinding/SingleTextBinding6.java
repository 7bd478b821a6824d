package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * n() sets the flag to 1 and f() clears it to 0. k() is true only between the two.
 */
public final class SingleTextBinding6 extends SingleTextBinding5  {

    public SingleTextBinding6(Object bindingComponent, View root, TextView tvTitle) {
        super(bindingComponent, root, tvTitle);
    }
    @Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Always false, so no field change marks this binding dirty.
     */
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
