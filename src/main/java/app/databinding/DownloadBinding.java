/*
 * Binds a layout with a progress bar, a cancel icon and a tips text. The public constructor maps
 * the root's views into four slots, and the private one passes the cancel icon and tips text to
 * IconLabelBinding, then tags the view with this binding. Dirty state starts with all bits set,
 * becomes 0x1 after invalidateAll() and returns to zero after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class DownloadBinding extends IconLabelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.pbDownload, 1);
        viewIds.put(R.ViewIds.ivCancel, 2);
        viewIds.put(R.ViewIds.loadingTipsTv, 3);
    }

    /**
     * All bits are set until the invalidateAll() call in the constructor narrows them to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DownloadBinding(View view) {
        // The count 4 is one above the highest slot in the table, 3, so slot 0 holds the root and
        // slots 1 to 3 hold the three mapped ids.
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private DownloadBinding(View view, Object[] bindings) {
        // The base gets slot 2, then slot 3, then null as its last argument; a slot holding a view
        // of another type fails this cast with ClassCastException.
        super(view, (ImageView) bindings[2], (TextView) bindings[3], null);
        ImageView cancelIcon = (ImageView) bindings[2];
        TextView tipsText = (TextView) bindings[3];
        // Not kept by the base class, but still type-checked
        ProgressBar downloadBar = (ProgressBar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // Comes after setTag, so the binding can be found from the view before requestRebind()
        // runs.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
