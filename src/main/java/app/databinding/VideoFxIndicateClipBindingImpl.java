package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of a video effect's mark on the timeline (layout video_fx_indicate_clip): the root
 * view only.
 */
public final class VideoFxIndicateClipBindingImpl extends VideoFxIndicateClipBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public VideoFxIndicateClipBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, sViewsWithIds));
    }

    private VideoFxIndicateClipBindingImpl(View root, Object[] bindings) {
        super(null, root);

        ((android.view.View) bindings[0]).setTag(null);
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
