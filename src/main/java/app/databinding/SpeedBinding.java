/*
 * Concrete binding for a speed panel: cancel and confirm images, a tab layout and a ViewPager2.
 * The public constructor maps the tree into five slots. The private constructor passes slots 1 to
 * 4 to the superclass in VIEW_IDS order, stores this binding on the root and calls invalidateAll.
 * The lock on this guards dirtyFlags, which executeBindings resets to 0 without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class SpeedBinding extends ImageTabPagerBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_cancel, 1);
        sparseIntArray.put(R.id.iv_confirm, 2);
        sparseIntArray.put(R.id.tab_layout, 3);
        sparseIntArray.put(R.id.vpSpeed, 4);
    }

    public SpeedBinding(android.view.View view) {
        // There are five slots: the root at 0, iv_cancel at 1, iv_confirm at 2, tab_layout at 3
        // and vpSpeed at 4. An id not found in the tree leaves its slot null.
        this(view, ViewDataBinding.mapBindings(view, 5, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private SpeedBinding(android.view.View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[2], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: the flag is 1 after construction and 0 after
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind() is called outside it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
