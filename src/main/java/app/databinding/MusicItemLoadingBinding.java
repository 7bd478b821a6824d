/*
 * Binds a layout that holds a scaling list and a loading bar. mapBindings fills a three-slot array
 * with the root in slot 0, the list in slot 1 and the bar in slot 2. The parent receives them bar
 * first, then list. Tagging the root and calling invalidateAll() finish construction;
 * executeBindings() only clears the dirty bit, since nothing here is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;
import com.vidma.editor.R;

public final class MusicItemLoadingBinding extends ScaleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work even before the constructor's
     * invalidateAll() call.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.rvMusicItem, 1);
        sViewsWithIds.put(R.ViewIds.pbLoading, 2);
    }

    public MusicItemLoadingBinding(View root) {
        // If the layout lacks one of the ids, that slot stays null and the null is passed to the
        // parent.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private MusicItemLoadingBinding(View root, Object[] bindings) {
        super(null, root, (ProgressBar) bindings[2], (ScaleRecyclerView) bindings[1]);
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
            this.mDirtyFlags = 0;
        }
    }
}
