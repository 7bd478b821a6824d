/*
 * Hands the duration panel's views to its base binding. The constructor maps the inflated tree
 * into 11 slots using the id table, passes them on, tags the root and asks for a first rebind.
 * Nothing is bound by expression, so the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the clip duration panel (layout layout_duration_bottom_panel): cancel and confirm,
 * the duration ruler and its texts, and the apply-to-all switch, found by id.
 */
public final class LayoutDurationBottomPanelBindingImpl extends DurationBaseBinding {
    /**
     * Maps each view id to the slot mapBindings fills. Slot 0 is the root ConstraintLayout, so ids
     * start at 1; the largest slot, 10, is why 11 is passed as the array size below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCancel, 1);
        sViewsWithIds.put(R.id.ivConfirm, 2);
        sViewsWithIds.put(R.id.tvStart, 3);
        sViewsWithIds.put(R.id.tvEnd, 4);
        sViewsWithIds.put(R.id.tvTrim, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
        sViewsWithIds.put(R.id.durationRulerView, 8);
        sViewsWithIds.put(R.id.tvApplyAll, 9);
        sViewsWithIds.put(R.id.tvPreview, 10);
    }

    public final com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView tvApplyAll;

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public LayoutDurationBottomPanelBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
    }

    private LayoutDurationBottomPanelBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the two buttons in slots
        // 1 and 2 come before the root in slot 0.
        super(null, root, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationRulerView) bindings[8], (com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView) bindings[9], (android.widget.TextView) bindings[10]);
        // Keeps the base's expandView under the layout's id name tvApplyAll as well.
        this.tvApplyAll = expandView;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view through
        // DataBindingUtil.getBinding.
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
        // No observable field is bound here, so a field change never leads to a rebind.
        return false;
    }
}
