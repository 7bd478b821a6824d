/*
 * Binds an array of root views holding a TabLayout and a ViewPager2. The constructor maps the
 * roots into a two-slot array with no id map, passes both views to TabViewPagerBinding with the
 * first root as main root, clears their tags, registers itself on every root through setRootTag
 * and invalidates.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TemplateTabsBinding extends TabViewPagerBinding {

    /**
     * -1 sets every bit, so hasPendingBindings() is already true while the constructor runs.
     */
    public long mDirtyFlags = -1L;

    public TemplateTabsBinding(View[] roots) {
        this(roots, ViewDataBinding.mapBindings(roots, 2, null));
    }

    private TemplateTabsBinding(View[] roots, Object[] bindings) {
        super(null, roots[0], (TabLayout) bindings[0], (ViewPager2) bindings[1]);
        tabLayout.setTag(null);
        viewPager.setTag(null);
        setRootTag(roots);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
