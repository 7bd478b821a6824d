/*
 * A binding built from an inflated root: mapBindings fills four slots, with the root
 * ConstraintLayout in slot 0 and three views found through VIEW_IDS in slots 1 to 3. Those three
 * are handed to BaseThreeIconBinding as ImageViews. After construction, the binding only tracks a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TicketBinding extends BaseThreeIconBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.ivTicket, 1);
        VIEW_IDS.put(R.ViewIds.ivClose, 2);
        VIEW_IDS.put(R.ViewIds.tvAction, 3);
    }

    public TicketBinding(View root) {
        // Four slots: the root plus one for each VIEW_IDS entry. No includes are passed.
        this(root, ViewDataBinding.mapBindings(root, 4, null, VIEW_IDS));
    }

    private TicketBinding(View root, Object[] bindings) {
        // The slots are passed in the order 2, 1, 3: the view with id ivClose goes first, ivTicket
        // second and tvAction third. Each is cast to ImageView, so a view of another type under
        // one of these ids throws ClassCastException here.
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        // This is overwritten with 1 by the invalidateAll() call at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before this call, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        return false;
    }
}
