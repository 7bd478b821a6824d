/*
 * Binds the adjust panel layout: a cancel image, a confirm image, a tab strip and a ViewPager2
 * inside a ConstraintLayout root. The public constructor maps the inflated views into an array.
 * The private constructor hands those views to the superclass, tags the root view with this
 * binding and calls invalidateAll(), which marks the binding dirty and requests a rebind.
 * executeBindings() then only clears the flag, so after the first pass hasPendingBindings()
 * returns false until the next invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class AdjustPanelBinding4 extends TabPagerBinding7 {
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_cancel, 1);
        sViewsWithIds.put(R.ViewIds.iv_confirm, 2);
        sViewsWithIds.put(R.ViewIds.tabAdjust, 3);
        sViewsWithIds.put(R.ViewIds.vpAdjust, 4);
    }
    
    /**
     * Runs only after super() returns, so the superclass constructor sees 0 here; invalidateAll() then sets it
     * to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AdjustPanelBinding4(View view) {
        // Size 5 covers the root at index 0 plus the four ids mapped to slots 1–4 above; the casts
        // in the private constructor depend on that slot order.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor runs, so they are passed in here.
    private AdjustPanelBinding4(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
