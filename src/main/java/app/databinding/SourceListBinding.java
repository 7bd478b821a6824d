/*
 * Binds a ConstraintLayout root with a RecyclerView, a TextView and a plain View. The public
 * constructor fills a five-slot array, hands slots 2, 4 and 3 to ListBaseBinding, clears the root
 * tag, registers itself and invalidates; executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class SourceListBinding extends ListBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.tvSource, 1);
        sViewsWithIds.put(R.ViewIds.rvSource, 2);
        sViewsWithIds.put(R.ViewIds.vMask, 3);
        sViewsWithIds.put(R.ViewIds.tvContinue, 4);
    }

    public SourceListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private SourceListBinding(View root, Object[] bindings) {
        // Slot 1, mapped from tvSource, is not passed on; the super call orders its arguments as
        // the list in slot 2, the text in slot 4, then the view in slot 3, not by slot number.
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[4], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
