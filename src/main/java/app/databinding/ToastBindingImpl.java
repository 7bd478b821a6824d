package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Its views are supplied by the caller rather than looked up by id.
 */
public final class ToastBindingImpl extends IconContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, unlike bindings that start at -1. k() is false until n() is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivToastTop;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tvPopupText;
        sViewsWithIds.put(i2, 2);
    }

    public ToastBindingImpl(Object bindingContext, View root, ConstraintLayout constraint, ImageView icon) {
        // The constructor does not call n(), so nothing is marked dirty after construction.
        super(bindingContext, root, constraint, icon);
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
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
