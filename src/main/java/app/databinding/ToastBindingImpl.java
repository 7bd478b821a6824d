/*
 * Holds a toast layout whose container and icon are passed in ready-made to the base class. Its
 * dirty flag is set to 1 by invalidateAll() before a rebind is requested, and cleared to 0 by
 * executeBindings() without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ToastBindingImpl extends IconContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, unlike bindings that start at -1. hasPendingBindings() is false until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        // Maps ivToastTop to slot 1 and tvPopupText to slot 2; the constructor takes its views
        // directly instead of reading this table.
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivToastTop;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tvPopupText;
        sViewsWithIds.put(i2, 2);
    }

    public ToastBindingImpl(Object bindingContext, View root, ConstraintLayout constraint, ImageView icon) {
        // The constructor does not call invalidateAll(), so nothing is marked dirty after construction.
        super(bindingContext, root, constraint, icon);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }
}
