/*
 * Binds an adjust panel whose root holds two included pickers and a reset text. The static tables
 * describe the layout to mapBindings(), and the constructor casts the mapped slots into the
 * superclass, makes this binding the container of each picker and calls invalidateAll(). After
 * that, dirty state is split between mDirtyFlags and each picker's own state. invalidateAll() and
 * executeBindings() update this binding's flags and then call both pickers, and
 * hasPendingBindings() checks the flags before it asks the pickers. r() records picker changes as
 * flag bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.vidma.editor.R;

/**
 * Wraps two included RulerBinding pickers. Bit 1 marks a left change, bit 2 a right change, and 4
 * is the value invalidateAll() assigns.
 */
public final class AdjustPanelBinding3 extends DualPickerBinding {
    /**
     * Passed to mapBindings() for the entries at indexes 1 and 2, which the constructor then casts
     * to RulerBinding instead of treating them as plain views.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        // The 4 here matches the 4 slots requested from mapBindings(), slots 0 to 3, that the
        // constructor reads.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        includes = includedLayouts;
        // The arrays pair binding indexes 1 and 2 with the same layout id and the same name, so
        // both pickers come from one layout.
        includedLayouts.setIncludes(0, new int[]{1, 2}, new int[]{R.layout.vfx_adjust_item_view, R.layout.vfx_adjust_item_view}, new String[]{"vfx_adjust_item_view", "vfx_adjust_item_view"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the reset text is found by id, and it lands in slot 3.
        sparseIntArray.put(R.ViewIds.tvReset, 3);
    }

    public AdjustPanelBinding3(View view) {
        // Slot 0 is the root, slots 1 and 2 are the pickers and slot 3 is the reset text.
        this(view, ViewDataBinding.mapBindings(view, 4, includes, viewIds));
    }

    private AdjustPanelBinding3(View view, Object[] views) {
        super(null, view, (RulerBinding) views[1], (RulerBinding) views[2], (AppCompatTextView) views[3]);
        // Every bit is set until invalidateAll() at the end of the constructor assigns 4.
        this.mDirtyFlags = -1L;
        androidx.databinding.ViewDataBinding leftBinding = this.leftPicker;
        if (leftBinding != null) {
            // Makes this binding the container of the picker, and the right picker gets the same
            // link below.
            leftBinding.mContainingBinding = this;
        }
        androidx.databinding.ViewDataBinding rightBinding = this.rightPicker;
        if (rightBinding != null) {
            rightBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag before the first
        // invalidateAll().
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any picker bits still pending are dropped in favour of
            // 4.
            this.mDirtyFlags = 4L;
        }
        // Both pickers must be non-null here, because invalidateAll(), hasPendingBindings() and executeBindings() call them without the
        // checks used in the constructor.
        this.leftPicker.invalidateAll();
        this.rightPicker.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read first under the lock, and the pickers are asked
            // only when the flags are 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftPicker.hasPendingBindings()) {
            return true;
        }
        if (this.rightPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the pickers run, so a change reported while they
            // execute sets a fresh bit that stays pending.
            this.mDirtyFlags = 0L;
        }
        this.leftPicker.executeBindingsInternal();
        this.rightPicker.executeBindingsInternal();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        // Local field 0 goes to the left picker and 1 to the right. Any other id returns false and
        // sets no bit.
        if (i != 0) {
            if (i == 1) {
                return onChangeRightPicker((RulerBinding) obj, i2);
            }
            return false;
        }
        return onChangeLeftPicker((RulerBinding) obj, i2);
    }

    // Field id 0 stands for a change of the whole included binding.
    private boolean onChangeLeftPicker(RulerBinding rulerBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                // After executeBindings() clears the flags, a left change leaves 1; with a right change as well,
                // the flags are 3.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightPicker(RulerBinding rulerBinding, int i) {
        // Only field id 0 counts. Any other id returns false and leaves the flags as they are.
        if (i == 0) {
            synchronized (this) {
                // For example, flags of 0 become 2, or 3 if the left bit was already set.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
