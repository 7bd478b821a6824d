/*
 * Wraps adjust-panel views that the caller has already inflated and passes them to the parent. The
 * class keeps one dirty bit for the data-binding cycle: invalidateAll() sets it and asks for a
 * rebind, executeBindings() clears it, and hasPendingBindings() reads it under the same lock. None
 * of these methods writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

/**
 * Views are supplied by the caller. The flags start at 0 and the constructor never calls invalidateAll(), so
 * hasPendingBindings() is false until invalidateAll() runs.
 */
public final class AdjustPanelBinding2 extends AdjustPanelBinding {
    /**
     * Maps each view id to a slot from 1 to 10 in a binding array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every read and write of this field happens while holding this object's monitor.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.tvValue, 1);
        sViewsWithIds.put(R.ViewIds.tvMin, 2);
        sViewsWithIds.put(R.ViewIds.tvMax, 3);
        sViewsWithIds.put(R.ViewIds.wheel_view, 4);
        sViewsWithIds.put(R.ViewIds.rvBoard, 5);
        sViewsWithIds.put(R.ViewIds.ivCompare, 6);
        sViewsWithIds.put(R.ViewIds.ivReset, 7);
        sViewsWithIds.put(R.ViewIds.tvReset, 8);
        sViewsWithIds.put(R.ViewIds.line, 9);
        sViewsWithIds.put(R.ViewIds.tvApplyAll, 10);
    }

    public AdjustPanelBinding2(Object bindingComponent, View root, AppCompatImageView ivCancel, AppCompatImageView ivOk, ConstraintLayout clPanelTitleRoot, View line, RecyclerView rvBoard, ExpandAnimationView wheelView, TextView tvTitle, TextView tvValue, TextView tvMax, AdjustRulerView adjustRulerView) {
        super(bindingComponent, root, ivCancel, ivOk, clPanelTitleRoot, line, rvBoard, wheelView, tvTitle, tvValue, tvMax, adjustRulerView);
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
            // 1 is the only flag bit this class uses; executeBindings() clears it without touching any view.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request never runs while this monitor
        // is held.
        requestRebind();
    }

    /**
     * Always returns false and never changes mDirtyFlags, whatever slot or source it is given.
     */
    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings(), so a reader on another thread sees the
        // cleared flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
