/*
 * Builds a category item binding from an inflated root. The public constructor maps views by id
 * into a three-slot array, and the private one hands slots 2 and 1 to the base class, clears the
 * slot-0 view's tag and tags the root with this binding. It then calls invalidateAll() to mark the
 * binding dirty. executeBindings() only resets the dirty flag, so a rebind sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class CategoryItemBindingImpl extends GradientTextBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll() at the end of the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.tvCategoryName;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.ivNew;
        sViewsWithIds.put(i2, 2);
    }

    public CategoryItemBindingImpl(View root) {
        // Size 3 covers slot 0 plus the two ids in sViewsWithIds, tvCategoryName at 1 and ivNew at
        // 2.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CategoryItemBindingImpl(View root, Object[] views) {
        super(null, root, (AppCompatImageView) views[2], (GradientTextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
