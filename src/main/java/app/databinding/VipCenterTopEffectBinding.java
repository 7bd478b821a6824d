/*
 * A binding built from an inflated root: mapBindings fills five slots (the root ConstraintLayout,
 * three included GradientLabelBinding layouts and a RecyclerView) and the last four go to
 * ThreeButtonRecyclerBinding. Each of its passes fans out to the includes: invalidateAll(),
 * executeBindings() and hasPendingBindings() act on this binding's own flags first and then on
 * each include in turn. A full change reported for an include sets that include's bit through r().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.music.db.LayoutIncludes;
import com.vidma.editor.R;

/**
 * Binding for three included label layouts and one RecyclerView; dirtyFlags holds one bit per
 * include plus the bit that invalidateAll() sets.
 */
public final class VipCenterTopEffectBinding extends ThreeButtonRecyclerBinding {
    public static final LayoutIncludes INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Five slots: 0 is the root, 1 to 3 receive the includes placed under the root, and 4
        // holds the RecyclerView from VIEW_IDS. All three includes inflate the same layout.
        INCLUDES = new LayoutIncludes(5);
        INCLUDES.setIncludes(0,
                new int[] { 1, 2, 3 },
                new int[] { R.layout.layout_vipcenter_top_effect, R.layout.layout_vipcenter_top_effect,
                        R.layout.layout_vipcenter_top_effect },
                new String[] { "layout_vipcenter_top_effect", "layout_vipcenter_top_effect",
                        "layout_vipcenter_top_effect" });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.rvEffects, 4);
    }

    public VipCenterTopEffectBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, INCLUDES, VIEW_IDS));
    }

    private VipCenterTopEffectBinding(View root, Object[] bindings) {
        // Slots 1, 2 and 3 are cast to GradientLabelBinding and slot 4 to RecyclerView. The
        // buttonOne, buttonTwo and buttonThree fields read below are not assigned in this class,
        // so the superclass sets them.
        super(null, root, (GradientLabelBinding) bindings[1], (GradientLabelBinding) bindings[2], (GradientLabelBinding) bindings[3], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        // Each include present in the layout gets this binding in its mContainingBinding field; an absent one is
        // skipped.
        if (this.buttonOne != null)
            this.buttonOne.mContainingBinding = this;
        if (this.buttonTwo != null)
            this.buttonTwo.mContainingBinding = this;
        if (this.buttonThree != null)
            this.buttonThree.mContainingBinding = this;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding's own flags are cleared first, then each include runs its own pending
            // work; this binding writes no view itself.
            this.dirtyFlags = 0L;
        }
        this.buttonOne.executeBindingsInternal();
        this.buttonTwo.executeBindingsInternal();
        this.buttonThree.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The includes are asked only when this binding's own flags are clear, and the first
        // include with pending work ends the check.
        if (this.buttonOne.hasPendingBindings()) {
            return true;
        }
        if (this.buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (this.buttonThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the one no include change sets (those use 1, 2 and 4). For example, after
            // this call the flags read 8, and a full change on buttonTwo then ORs in 2, giving 10.
            this.dirtyFlags = 8L;
        }
        // Each include is invalidated too, so its own work is pending before this binding's rebind
        // is requested.
        this.buttonOne.invalidateAll();
        this.buttonTwo.invalidateAll();
        this.buttonThree.invalidateAll();
        requestRebind();
    }

    // Marks the changed included binding as dirty; only a change of all its fields counts.
    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Field id 0 belongs to buttonThree, 1 to buttonTwo and 2 to buttonOne; any other id
        // returns false.
        switch (i) {
            case 0:
                return onChangeButtonThree((GradientLabelBinding) obj, i1);
            case 1:
                return onChangeButtonTwo((GradientLabelBinding) obj, i1);
            case 2:
                return onChangeButtonOne((GradientLabelBinding) obj, i1);
            default:
                return false;
        }
    }

    private boolean onChangeButtonOne(GradientLabelBinding buttonOne, int i) {
        // A nonzero field id is refused without touching the flags.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 marks buttonOne. OR keeps any bits already set, so flags of 8 become 12.
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeButtonThree(GradientLabelBinding buttonThree, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks buttonThree.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeButtonTwo(GradientLabelBinding buttonTwo, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 marks buttonTwo.
            this.dirtyFlags |= 2L;
        }
        return true;
    }
}
