/*
 * Holds a template picker layout whose close icon, list, tab bar and container are passed in
 * ready-made and forwarded to the base class in that order. Its dirty flag moves to 1 on
 * invalidateAll(), which also requests a rebind, and back to 0 on executeBindings(), which updates
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class TemplateListBindingImpl extends TabContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so hasPendingBindings() is false after construction.
     */
    public long mDirtyFlags;

    static {
        // Maps ivClose, tabLayout and rvTemplates to slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivClose;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tabLayout;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.rvTemplates;
        sViewsWithIds.put(i3, 3);
    }

    public TemplateListBindingImpl(Object bindingContext, View root, AppCompatImageView icon, RecyclerView list, TabLayout tab, ConstraintLayout container) {
        super(bindingContext, root, icon, list, tab, container);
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
            // For example, this is true after invalidateAll() (1 != 0) and false after
            // executeBindings() (0).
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
