/*
 * Binds a screen of twenty views that the binding finds itself from the root view. The public
 * constructor walks the view tree into a 20-slot array, with the root ConstraintLayout at slot 0
 * and the nineteen ids of the static map at slots 1 to 19. The private constructor hands those
 * views to the superclass in the superclass's own parameter order. It then tags the root view with
 * this binding and calls invalidateAll, which sets the dirty flag that executeBindings later
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class IapOffersBinding extends FragmentMusicSpecialOffersBinding {
    public static final SparseIntArray viewIds;
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitleOffers, 1);
        sparseIntArray.put(R.id.ivClose, 2);
        sparseIntArray.put(R.id.vLine, 3);
        sparseIntArray.put(R.id.tvIapOrigin, 4);
        sparseIntArray.put(R.id.tvOriginSaved, 5);
        sparseIntArray.put(R.id.clIapPromo, 6);
        sparseIntArray.put(R.id.ivIapPromo, 7);
        sparseIntArray.put(R.id.tvTrialPromo, 8);
        sparseIntArray.put(R.id.tvPricePromo, 9);
        sparseIntArray.put(R.id.tvPromoSaved, 10);
        sparseIntArray.put(R.id.clIapBundle, 11);
        sparseIntArray.put(R.id.ivIapBundle, 12);
        sparseIntArray.put(R.id.tvTrialBundle, 13);
        sparseIntArray.put(R.id.tvPriceBundle, 14);
        sparseIntArray.put(R.id.ivBundleTag, 15);
        sparseIntArray.put(R.id.tvIapAction, 16);
        sparseIntArray.put(R.id.tvTermUse, 17);
        sparseIntArray.put(R.id.tvTermPolicy, 18);
        sparseIntArray.put(R.id.tvIapStatement, 19);
    }

    public IapOffersBinding(View view) {
        // The size 20 is one more than the highest slot in viewIds (19), which leaves slot 0 for
        // the root.
        this(view, ViewDataBinding.mapBindings(view, 20, null, viewIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private IapOffersBinding(View view, Object[] bindings) {
        // Slots reach the super constructor out of slot order: slot 11 (clIapBundle) comes first
        // and slot 6 (clIapPromo) second. The casts and positions must therefore follow the
        // superclass's parameter list, not the numbering in viewIds.
        super(null, view, (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (ImageView) bindings[15], (ImageView) bindings[2], (AppCompatTextView) bindings[16], (TextView) bindings[4], (AppCompatTextView) bindings[19], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[10], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[17], (TextView) bindings[13], (View) bindings[3]);
        // Any nonzero value marks the binding pending; invalidateAll below sets it to 1.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
