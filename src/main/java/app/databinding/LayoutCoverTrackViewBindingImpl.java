package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the cover picker's scrolling track (layout layout_cover_track_view): the track of
 * frames, found by id.
 */
public final class LayoutCoverTrackViewBindingImpl extends LayoutCoverTrackViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coverTrackView, 1);
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public LayoutCoverTrackViewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private LayoutCoverTrackViewBindingImpl(View root, Object[] bindings) {
        super(null, root, (com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackView) bindings[1]);

        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
