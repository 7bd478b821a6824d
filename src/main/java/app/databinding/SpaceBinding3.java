/*
 * Binds a layout that is one Space with no named ids: mapBindings gets one slot and a null id
 * table, and that slot holds a Space. No views are kept in fields and no variables are bound, so
 * executeBindings only clears the flags and r returns false for every field.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SpaceBinding3 extends ViewBindingBase {

    public long mDirtyFlags;

    public SpaceBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    // Receives the views of the layout, mapped once.
    private SpaceBinding3(View root, Object[] bindings) {
        // Passes root, local field count 0 and null straight to ViewBindingBase.
        super(root, 0, null);
        // -1 sets every bit until invalidateAll() sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((Space) bindings[0])
                .setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
