/*
 * Binds a layout with a photo row and a video row from an inflated root. mapBindings fills an
 * eight-slot array, and the two row layouts in slots 1 and 5 go to the parent. The remaining views
 * are only cast. The root is tagged with this binding and a rebind is requested, but
 * executeBindings() only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.vidma.editor.R;

public final class MediaTypeBinding extends DualLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.lLPhoto, 1);
        sViewsWithIds.put(R.ViewIds.tvPhotoTitle, 2);
        sViewsWithIds.put(R.ViewIds.ivPhotoIcon, 3);
        sViewsWithIds.put(R.ViewIds.divider, 4);
        sViewsWithIds.put(R.ViewIds.lLVideo, 5);
        sViewsWithIds.put(R.ViewIds.tvVideoTitle, 6);
        sViewsWithIds.put(R.ViewIds.ivVideoIcon, 7);
    }

    public MediaTypeBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private MediaTypeBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[5]);
        // These casts check each view's type and throw ClassCastException on a mismatch. The
        // locals are not stored in any field.
        MaterialDivider divider = (MaterialDivider) bindings[4];
        AppCompatImageView ivPhotoIcon = (AppCompatImageView) bindings[3];
        AppCompatImageView ivVideoIcon = (AppCompatImageView) bindings[7];
        AppCompatTextView tvPhotoTitle = (AppCompatTextView) bindings[2];
        AppCompatTextView tvVideoTitle = (AppCompatTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Sets the flags to 1 once tags are in place, so hasPendingBindings() stays true until executeBindings() clears them.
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
        // Called after the lock is released, so the rebind request never runs while this monitor
        // is held.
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
