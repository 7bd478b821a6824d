/*
 * Binds an adjustment panel that embeds the vfx_adjust_item_view layout, as a RulerBinding, beside
 * a reset text view. Mapping fills three slots: the root at 0, the included binding at 1 and
 * tvReset at 2. The constructor links the included binding back to this one. After that,
 * invalidateAll() and executeBindings() also act on content, and hasPendingBindings() is true when
 * either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.vidma.editor.R;

public final class VfxAdjustBinding extends TextActionBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(3);
        // A single include entry: the included layout, registered by its layout id and name, takes
        // slot 1.
        includes.setIncludes(0,
                new int[] {1},
                new int[] {R.layout.vfx_adjust_item_view},
                new String[] {"vfx_adjust_item_view"});
        idToIndex = new SparseIntArray();
        idToIndex.put(R.ViewIds.tvReset, 2);
    }

    public VfxAdjustBinding(View view) {
        this(view, mapBindings(view, 3, includes, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private VfxAdjustBinding(View view, Object[] views) {
        super(null, view, (RulerBinding) views[1], (AppCompatTextView) views[2]);
        // content is null when the include was not mapped. Otherwise the child is pointed at this
        // binding, so ViewDataBinding sends the child's rebind requests to this container.
        ViewDataBinding containedViewdataBinding = content;
        if (containedViewdataBinding != null) {
            containedViewdataBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        // Example: r(0, 0, b) ORs bit 1 into the flags and returns true. r(0, 3, b) and r(1, 0, b)
        // change nothing and return false.
        switch (i) {
            case 0 :
                RulerBinding changedBinding = (RulerBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then the included binding runs its pending work.
        content.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 here is separate from bit 1, which r() sets; either one makes hasPendingBindings() true.
            dirtyFlags = 2;
        }
        // The included binding is invalidated before this binding requests its own rebind.
        content.invalidateAll();
        requestRebind();
    }

}
