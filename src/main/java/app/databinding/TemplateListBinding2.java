/*
 * Supplies the dirty-flag methods for a template list binding whose views are handed in
 * ready-made. invalidateAll sets the flag under the monitor and then requests a rebind,
 * executeBindings clears it, hasPendingBindings tests it, and r returns false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ListSectionHolder;
import app.shared.SharedStateHolder;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

/**
 * Builds only from the views it is given. It sets no tags and does not call invalidateAll(), so it starts
 * clean.
 */
public final class TemplateListBinding2 extends FragmentTemplateListBinding {

    /**
     * Default 0, so hasPendingBindings() is false until invalidateAll() sets 1.
     */
    public long mDirtyFlags;

    /**
     * Filled once at class load with five ids mapped to slots 1 to 5; slot 0 is not assigned.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.clEventBanner, 1);
        sViewsWithIds.put(R.ViewIds.ivSearch, 2);
        sViewsWithIds.put(R.ViewIds.tabLayout, 3);
        sViewsWithIds.put(R.ViewIds.progress, 4);
        sViewsWithIds.put(R.ViewIds.vpTemplateList, 5);
    }

    public TemplateListBinding2(
            Object bindingComponent,
            View root,
            SharedStateHolder evebtBanner,
            AppCompatImageView ivSearch,
            ListSectionHolder progress,
            ProgressBar templateErrorLayout,
            TabLayout tabLayout,
            ConstraintLayout templateListLayout,
            ViewPager2 viewPager) {
        // The seven views go to the super constructor in the order received, so callers must
        // follow that order.
        super(bindingComponent, root, evebtBanner, ivSearch, progress, templateErrorLayout, tabLayout, templateListLayout, viewPager);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the synchronized block ends, so the rebind request is made without holding
        // this binding's monitor.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
