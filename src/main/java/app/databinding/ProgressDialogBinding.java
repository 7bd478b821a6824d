/*
 * Binds a progress dialog layout. mapBindings fills a four-slot array holding the root, close
 * image, progress bar and progress text. The three views go to the parent with a null binding
 * component last, and the root is tagged before the first rebind is requested. No view is bound to
 * data.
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

public final class ProgressDialogBinding extends ProgressItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivClose, 1);
        sViewsWithIds.put(R.ViewIds.cpb, 2);
        sViewsWithIds.put(R.ViewIds.tvProgress, 3);
    }

    public ProgressDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private ProgressDialogBinding(View root, Object[] bindings) {
        // This parent takes the root first and the binding component last, unlike the other
        // bindings here, which pass null first.
        super(root, (ImageView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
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
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings() reads under.
            this.mDirtyFlags = 0;
        }
    }
}
