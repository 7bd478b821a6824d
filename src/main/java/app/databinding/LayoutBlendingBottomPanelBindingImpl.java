package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the blending panel (layout layout_blending_bottom_panel): the opacity bar and its
 * value, the apply and cancel buttons, the blend mode list and the apply-to-all switch, found by id
 * and kept under their ids too, as the panel reads them.
 */
public final class LayoutBlendingBottomPanelBindingImpl extends SeekExpandBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressOpacity, 1);
        sViewsWithIds.put(R.id.ckApply, 2);
        sViewsWithIds.put(R.id.ckCancel, 3);
        sViewsWithIds.put(R.id.textOpacity, 4);
        sViewsWithIds.put(R.id.blendingModeList, 5);
        sViewsWithIds.put(R.id.tvApplyAll, 6);
    }

    public final android.widget.SeekBar progressOpacity;
    public final android.widget.ImageView ckApply;
    public final android.widget.ImageView ckCancel;
    public final android.widget.TextView textOpacity;
    public final androidx.recyclerview.widget.RecyclerView blendingModeList;

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public LayoutBlendingBottomPanelBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private LayoutBlendingBottomPanelBindingImpl(View root, Object[] bindings) {
        super(null, root, (android.widget.SeekBar) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView) bindings[6]);
        this.progressOpacity = seekBar;
        this.ckApply = playButton;
        this.ckCancel = closeButton;
        this.textOpacity = timeView;
        this.blendingModeList = listView;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
