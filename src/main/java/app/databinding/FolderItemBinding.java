/*
 * Binds a folder list item: mapBindings resolves the folder icon and folder name into slots 1 and
 * 2, with the root in slot 0, and only the name view reaches the base. The dirty flag has a single
 * bit that invalidateAll sets and executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FolderItemBinding extends CaptionBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivFolder, 1);
        sViewsWithIds.put(R.ViewIds.tvFolder, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public FolderItemBinding(View view) {
        // Three slots: the root in slot 0 plus the two ids from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private FolderItemBinding(View view, Object[] bindings) {
        // The base takes just the TextView from slot 2, so a layout with another view type under
        // tvFolder throws ClassCastException here.
        super(null, view, (TextView) bindings[2]);
        // this view is only type-checked; the base class does not keep it
        ImageView ivFolder = (ImageView) bindings[1];
        // The all-ones value is replaced by 1 in invalidateAll, so hasPendingBindings reports true
        // until the first executeBindings.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
