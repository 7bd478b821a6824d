/*
 * Binds a voice selection dialog: cancel and confirm icons, a RecyclerView and an
 * ExpandAnimationView inside a ConstraintLayout container. The constructor takes these views
 * ready-made and forwards them to ExpandAnimationBinding. No variables are bound, so
 * executeBindings just clears mDirtyFlags, invalidateAll sets it to 1 and r reports no change for
 * any field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

/**
 * The constructor only forwards the views it is given and never calls invalidateAll(). The flags stay at 0, so
 * hasPendingBindings() returns false until invalidateAll() runs.
 */
public final class VoiceDialogBinding extends ExpandAnimationBinding {

    /**
     * Maps the dialog's four named view ids to slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_cancel, 1);
        sViewsWithIds.put(R.ViewIds.iv_confirm, 2);
        sViewsWithIds.put(R.ViewIds.rvVoice, 3);
        sViewsWithIds.put(R.ViewIds.tvApplyAll, 4);
    }

    /**
     * Arguments pass to the superclass in the same order: two image views, the container, the
     * list, then the animation view.
     */
    public VoiceDialogBinding(Object root, View parent, ImageView view, ImageView view1, ConstraintLayout container, RecyclerView view2, ExpandAnimationView view3) {
        super(root, parent, view, view1, container, view2, view3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the flag is set, so any executeBindings it leads to returns the flags to 0.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id, so no field change sets the dirty flags.
        return false;
    }

}
