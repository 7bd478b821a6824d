/*
 * Binds a layout whose root is a single Space and has no data to set. The constructor maps that
 * root, tags the view with this binding and invalidates it; after that the class only moves a
 * dirty flag between 1 and 0.
 */
package app.databinding;

import android.view.View;

import androidx.legacy.widget.Space;

import com.vidma.editor.R;

public final class SpaceItemBinding2 extends SimpleBaseBinding {

    /**
     * Starts with all bits set; invalidateAll() at the end of the constructor lowers this to 1.
     */
    public long mDirtyFlags = -1;

    public SpaceItemBinding2(View view) {
        super(view, 0, null);
        // A count of 1 with no id map yields just the root in bindings[0]; mapping can follow
        // super() because no views are passed to the superclass.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 1, null, null);
        ((Space) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
