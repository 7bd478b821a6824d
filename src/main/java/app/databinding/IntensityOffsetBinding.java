/*
 * Final binding over two SeekBars, five ImageViews, two TextViews and a ConstraintLayout, all
 * received through the constructor and passed straight to the superclass. Its only state is a
 * dirty flag held under the object's lock. The flag starts at 0, invalidateAll() raises it to 1
 * and requests a rebind, executeBindings() lowers it to 0, and hasPendingBindings() is true only
 * while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class IntensityOffsetBinding extends ChromaKeyDialogBinding  {

    /**
     * Id-to-slot table with eleven entries, slots 1 to 11; the constructor here does not consult
     * it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_cancel, 1);
        sViewsWithIds.put(R.ViewIds.iv_reset, 2);
        sViewsWithIds.put(R.ViewIds.iv_confirm, 3);
        sViewsWithIds.put(R.ViewIds.iv_intensity, 4);
        sViewsWithIds.put(R.ViewIds.tv_intensity, 5);
        sViewsWithIds.put(R.ViewIds.bar_intensity, 6);
        sViewsWithIds.put(R.ViewIds.intensity_value, 7);
        sViewsWithIds.put(R.ViewIds.iv_offset, 8);
        sViewsWithIds.put(R.ViewIds.tv_offset, 9);
        sViewsWithIds.put(R.ViewIds.bar_offset, 10);
        sViewsWithIds.put(R.ViewIds.offset_value, 11);
    }

    public IntensityOffsetBinding(Object bindingComponent, View root, SeekBar barIntensity, SeekBar barOffset, TextView intensityValue, ImageView ivCancel, ImageView ivConfirm, ImageView ivIntensity, ImageView ivOffset, ImageView ivReset, ConstraintLayout llEditBoard, TextView offsetValue) {
        // Views are forwarded in exactly this order, and several share a type, so swapping two of
        // the same type would compile yet hand the wrong view to the superclass.
        super(bindingComponent, root, barIntensity, barOffset, intensityValue, ivCancel, ivConfirm, ivIntensity, ivOffset, ivReset, llEditBoard, offsetValue);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Does no view work; afterwards hasPendingBindings() returns false until the next
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock; requestRebind() runs after it is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Returns false for any arguments.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
