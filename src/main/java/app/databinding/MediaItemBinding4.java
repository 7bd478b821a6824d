/*
 * Final binding that locates its own views. The public constructor runs mapBindings over the root
 * with an eight-entry id table, and the private one casts the resulting slots and passes seven of
 * them, including a RoundedImageView, to the superclass. The root is then tagged with this binding
 * and invalidateAll() is called, so a new instance starts with pending bindings. executeBindings()
 * clears the flag and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class MediaItemBinding4 extends RoundedCardBinding3  {

    /**
     * Eight ids mapped to slots 1 to 8; the array built from it must therefore have at least nine
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivThumb, 1);
        sViewsWithIds.put(R.ViewIds.tvDuration, 2);
        sViewsWithIds.put(R.ViewIds.more, 3);
        sViewsWithIds.put(R.ViewIds.tvName, 4);
        sViewsWithIds.put(R.ViewIds.tvTime, 5);
        sViewsWithIds.put(R.ViewIds.rightBarrier, 6);
        sViewsWithIds.put(R.ViewIds.tvSavePath, 7);
        sViewsWithIds.put(R.ViewIds.ivCheckbox, 8);
    }

    public MediaItemBinding4(View root) {
        // Count 9 is slot 0 for the root plus slots 1 to 8 from the table.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    // bindings holds the views found in root, indexed as in sViewsWithIds; index 0 is the root layout
    private MediaItemBinding4(View root, Object[] bindings) {
        // Slot 8 is passed first, and slot 6, the Barrier, is not passed at all; a view of the
        // wrong type in any slot makes its cast throw ClassCastException.
        super(null, root, (ImageView) bindings[8], (RoundedImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5]);
        Barrier rightBarrier = (Barrier) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under the dataBinding key before invalidateAll() runs.
        root.setTag(R.ViewIds.dataBinding, this);
        // Replaces the all-ones initial flags with 1, which hasPendingBindings() still reports as dirty.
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
        // Ignores its arguments and returns false.
        return false;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
