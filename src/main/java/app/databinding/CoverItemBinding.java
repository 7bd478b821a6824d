/*
 * Binds a cover list item. mapBindings fills four slots: the root ConstraintLayout and then
 * ivCover, ivNew and tvName, and the three child views go to RoundedImageBinding2. No observable
 * fields are tracked, so r() reports no change and executeBindings() only clears the flags that
 * invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class CoverItemBinding extends RoundedImageBinding2 {
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * use slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivCover, 1);
        sViewsWithIds.put(R.ViewIds.ivNew, 2);
        sViewsWithIds.put(R.ViewIds.tvName, 3);
    }

    public CoverItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private CoverItemBinding(View root, Object[] bindings) {
        // Slots 1 to 3 go to the parent in id order: cover, new label, name. A view of another
        // type in a slot fails its cast.
        super(null, root, (RoundedImageView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so the root view leads back to
        // it.
        root.setTag(R.ViewIds.dataBinding, this);
        // Requests the first pass. invalidateAll() sets the flags to 1 and then calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass and
            // hasPendingBindings() is false afterwards.
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
