/*
 * Binds a layout that holds a back icon, a cover image view and an included layout, and shows or
 * hides the cover view from a boolean live state read off the handler in mHandler. Change notices
 * reach r(): the state is slot 0 and sets bit 1, and the included binding is slot 1 and sets bit
 * 2. invalidateAll() sets bit 8 and resets the included binding. executeBindings() takes and
 * clears the bits under the lock, updates the cover view when bit 1 or 8 is set, and then runs the
 * included binding. hasPendingBindings() reports work pending in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.vidma.editor.R;

public final class BackHeaderBinding extends FragmentTemplateCompileBinding {
    /**
     * Created with 4, the same slot count the constructor passes to mapBindings().
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        String[] layouts = {"layout_compile_template"};
        // Records that the root (index 0) includes one layout, stored at slot 2, which the
        // constructor casts to ExportItemBinding.
        includedLayouts.setIncludes(0, new int[] {2}, new int[] {R.layout.layout_compile_template}, layouts);
        SparseIntArray map = idToIndex = new SparseIntArray();
        // ivBack is the only view found by id here; it lands in slot 3.
        map.put(R.id.ivBack, 3);
    }

    public BackHeaderBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, BackHeaderBinding.includedLayouts, BackHeaderBinding.idToIndex));
    }

    private BackHeaderBinding(View view, Object[] o) {
        super(null, view, (ImageView) o[3], (ImageView) o[1], (ExportItemBinding) o[2]);
        // The -1 is replaced by 8 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.coverView.setTag(null);
        // The included layout is owned by this binding.
        androidx.databinding.ViewDataBinding statusBinding = this.statusView;
        if (statusBinding != null) {
            statusBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) o[0]).setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key, separate from the plain
        // tag cleared above.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExportViewModel exportHandler = this.mHandler;
        // 13 = 8 + 4 + 1. coverView updates after invalidateAll() (8) or an exportingState change (1). A
        // change in the included binding alone (2) does not touch it.
        long changed = dirtyFlags & 13L;
        // Starts at 0 (View.VISIBLE) and becomes 4 only when the state reads false.
        int n2 = 0;
        if (changed != 0L) {
            androidx.lifecycle.p0_2 exportingState;
            if (exportHandler != null) {
                exportingState = exportHandler.exportingState;
            } else {
                exportingState = null;
            }
            // Registers the current state in slot 0, so later changes arrive in r() as case 0;
            // null is passed when there is no handler.
            this.updateLiveDataRegistration(0, exportingState);
            // safeUnbox turns null into false, so a missing handler, state or value all hide the
            // cover view.
            boolean b = androidx.databinding.ViewDataBinding.safeUnbox(exportingState != null ? (Boolean) exportingState.d() : null);
            if (changed != 0L) {
                // Bits 32 and 16 go into the local copy only; nothing later in this method reads
                // them.
                dirtyFlags |= b ? 32L : 16L;
            }
            // The cover view is visible while the state is true, invisible otherwise.
            if (!b) {
                n2 = 4;
            }
        }
        // Example: a pass with only the included binding changed has flags 2, and 2 & 13 = 0, so
        // the visibility is left as it was; after invalidateAll() the flags are 8, and 8 & 13 = 8,
        // so it is set.
        if ((dirtyFlags & 13L) != 0L) {
            this.coverView.setVisibility(n2);
        }
        // Runs on every pass, whatever the bits, after this binding's own view update.
        this.statusView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean flag here is not enough; pending work in the included binding also counts.
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls within mask 13 in executeBindings(), so the next pass updates coverView even without a
            // state change. The included binding is reset as well.
            this.dirtyFlags = 8;
        }
        // Resetting the included binding before requestRebind() makes the next pass redo both
        // layouts.
        this.statusView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean r(int n, final int n2, final Object o) {
        boolean changed = false;
        // Any slot other than 0 or 1 returns false, so no rebind is scheduled for it; within a
        // known slot only field id 0 sets a bit.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                ExportItemBinding statusBinding = (ExportItemBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                androidx.lifecycle.p0_2 exportingState = (androidx.lifecycle.p0_2) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void v(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        // Hands the same owner to the included binding after this binding has taken it.
        this.statusView.v(lifecycleOwner);
    }
}
