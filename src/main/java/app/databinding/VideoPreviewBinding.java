/*
 * Final binding that maps its own views. mapBindings fills four slots from a three-entry id table,
 * and the private constructor passes an AppCompatImageView, an AppCompatTextView and a SurfaceView
 * to the superclass from slots 2, 3 and 1. After tagging the root with this binding it calls
 * invalidateAll(), so new instances report pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class VideoPreviewBinding extends ThreeViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.videoView, 1);
        sViewsWithIds.put(R.ViewIds.ivPreviewImg, 2);
        sViewsWithIds.put(R.ViewIds.tvTitle, 3);
    }

    public VideoPreviewBinding(View root) {
        // Four slots: slot 0 for the root layout and slots 1 to 3 from the table.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in root, indexed as in sViewsWithIds; index 0 is the root layout
    private VideoPreviewBinding(View root, Object[] bindings) {
        // Slot order here differs from table order; each cast throws ClassCastException if the
        // layout has another view type at that id.
        super(null, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (SurfaceView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Brings the all-ones initial flags down to 1, which hasPendingBindings() still reports as dirty.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Always false.
        return false;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
