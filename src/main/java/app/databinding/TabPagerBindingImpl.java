/*
 * Holds a tab and pager layout whose views are passed in ready-made: a container, cancel and
 * confirm images, a TabLayout and a ViewPager2, all forwarded unchanged to the base class. A
 * single dirty flag records whether a rebind is pending. invalidateAll() sets it and requests the
 * rebind, and executeBindings() clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class TabPagerBindingImpl extends TabPagerBinding2 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0. No constructor here calls invalidateAll(), so hasPendingBindings() stays false until something else does.
     */
    public long mDirtyFlags;

    static {
        // Lists four ids in slots 1 to 4, from iv_cancel at 1 to viewPager at 4.
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.iv_cancel;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.iv_confirm;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.tabLayout;
        sViewsWithIds.put(i3, 3);
        int i4 = R.ViewIds.viewPager;
        sViewsWithIds.put(i4, 4);
    }

    public TabPagerBindingImpl(Object bindingContext, View root, ConstraintLayout constraintLayout, ImageView ivCancel, ImageView ivConfirm, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingContext, root, constraintLayout, ivCancel, ivConfirm, tabLayout, viewPager);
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
        // Guarded by the instance monitor, so a hasPendingBindings() on another thread sees the value written here.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so this thread does not hold the binding's
        // monitor while requesting the rebind.
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
