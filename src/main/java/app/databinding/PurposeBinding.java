/*
 * Concrete binding for a purpose choice screen: an "interested" text, a RecyclerView, a mask view
 * and a continue text. The public constructor maps five slots. The private constructor passes the
 * list, the continue text and the mask to the superclass, casts the "interested" text, stores this
 * binding on the root and marks it dirty. hasPendingBindings is therefore true until
 * executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class PurposeBinding extends RecyclerTextBinding3 {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvInterested, 1);
        sparseIntArray.put(R.id.rvPurpose, 2);
        sparseIntArray.put(R.id.vMask, 3);
        sparseIntArray.put(R.id.tvContinue, 4);
    }

    public PurposeBinding(android.view.View view) {
        // There are five slots: the root at 0, tvInterested at 1, rvPurpose at 2, vMask at 3 and
        // tvContinue at 4.
        this(view, ViewDataBinding.mapBindings(view, 5, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private PurposeBinding(android.view.View view, Object[] bindings) {
        // The order is rvPurpose (2), tvContinue (4), then vMask (3) as a plain View; tvInterested
        // (1) is cast separately below.
        super(null, view, (RecyclerView) bindings[2], (TextView) bindings[4], (View) bindings[3]);
        TextView interestedView = (TextView) bindings[1];
        // Replaced by 1 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock; requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
