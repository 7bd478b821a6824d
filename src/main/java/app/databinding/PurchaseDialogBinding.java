/*
 * Binds a purchase dialog layout of 21 id-mapped views under a ConstraintLayout root: offer
 * panels, price and saving texts, action and terms texts, a close icon and a divider. mapBindings
 * fills 22 slots with the root in slot 0. The private constructor passes 18 of them to the
 * superclass in its parameter order, casts the remaining three to locals, tags the root with this
 * binding and schedules a first rebind. The layout binds no variables, so the dirty flag only
 * records that rebind and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class PurchaseDialogBinding extends FragmentIapSpecialOffersBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleOffers, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.vLine, 3);
    sViewsWithIds.put(R.id.tvIapMonthly, 4);
    sViewsWithIds.put(R.id.tvMonthlySavePercent, 5);
    sViewsWithIds.put(R.id.clIapPromo, 6);
    sViewsWithIds.put(R.id.ivIapPromo, 7);
    sViewsWithIds.put(R.id.tvTrialPromo, 8);
    sViewsWithIds.put(R.id.tvPricePromo, 9);
    sViewsWithIds.put(R.id.tvFreeTry, 10);
    sViewsWithIds.put(R.id.tvIapForever, 11);
    sViewsWithIds.put(R.id.tvLifetimeSavePercent, 12);
    sViewsWithIds.put(R.id.clIapBundle, 13);
    sViewsWithIds.put(R.id.ivIapBundle, 14);
    sViewsWithIds.put(R.id.tvTrialBundle, 15);
    sViewsWithIds.put(R.id.tvPriceBundle, 16);
    sViewsWithIds.put(R.id.ivBundleTag, 17);
    sViewsWithIds.put(R.id.tvIapAction, 18);
    sViewsWithIds.put(R.id.tvTermUse, 19);
    sViewsWithIds.put(R.id.tvTermPolicy, 20);
    sViewsWithIds.put(R.id.tvIapStatement, 21);
  }

  public PurchaseDialogBinding(View root) {
    // 22 is one past the highest slot, 21, so adding a view id needs a new slot here and a
    // matching cast below.
    this(root, ViewDataBinding.mapBindings(root, 22, null, sViewsWithIds));
  }

  private PurchaseDialogBinding(View root, Object[] bindings) {
    // Slots 1, 7 and 14 are only cast to locals. Every other slot from 2 to 21 reaches the
    // superclass.
    // The order 13, 6, 17, 2, 10, 18, 11, 4, 21, 12, 5, 16, 9, 20, 19, 15, 8, 3 follows the
    // superclass parameters. A swapped slot either fails a cast or puts a view in the wrong field.
    super(null, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[3]);
    // These casts still check the types of the bundle and promo images and the title text,
    // throwing ClassCastException if the layout changes them.
    android.widget.ImageView bundleImage = (android.widget.ImageView) bindings[14];
    android.widget.ImageView promoImage = (android.widget.ImageView) bindings[7];
    android.widget.TextView titleOffersText = (android.widget.TextView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Overrides the all-ones value that the field initializer set after the superclass constructor
    // returned, leaving 0x1.
    invalidateAll();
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
    // Read under the lock so it sees the value executeBindings last wrote.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
