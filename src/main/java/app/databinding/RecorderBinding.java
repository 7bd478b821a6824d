/*
 * Binds a recorder layout that has several root views. The constructor maps the views into two
 * slots, uses the first view as the root, clears the frame's tag and tags the roots through
 * setRootTag(). The dirty-flag methods only record whether a pass is pending, because
 * executeBindings() writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class RecorderBinding extends FrameTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recorderTv, 1);
    }

    public RecorderBinding(@NonNull View[] views) {
        // The count 2 covers slot 0, which must be a FrameLayout, and slot 1, which must be a
        // TextView (recorderTv).
        this(views, ViewDataBinding.mapBindings(views, 2, sViewsWithIds));
    }

    private RecorderBinding(@NonNull View[] views, Object[] bindings) {
        super(null, views[0], (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.frameLayout.setTag((Object) null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
