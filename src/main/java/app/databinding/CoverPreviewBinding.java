/*
 * Binds a preview screen: the constructor collects its views into slots by id through
 * sViewsWithIds, passes four of them (slots 4, 6, 1 and 2) to the superclass, tags the root with
 * this binding and invalidates it. The binding observes nothing, so executeBindings() writes no
 * view and only clears mDirtyFlags, and r() reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class CoverPreviewBinding extends ImageOverlayBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings(). Slot 0 is not listed, and the
     * constructor casts it to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.title_ll, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.ivOk, 6);
    }

    public CoverPreviewBinding(@NonNull View root) {
        // The count 7 covers slots 0 through 6, the highest index put in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private CoverPreviewBinding(@NonNull View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[4], (ImageView) bindings[6], (AppCompatImageView) bindings[1], (FrameLayout) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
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
