/*
 * Binds a large layout of 37 id-mapped views: the public constructor maps them into a 38-slot
 * array, and the private one casts each slot, passes 28 views to ControlPanelBinding and
 * type-checks the other nine without keeping them. It then clears the tag on slot 0's layout,
 * registers itself on the root view and marks itself dirty. No data flows into the views, so
 * dirtyFlags only toggles between pending and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class ProPurchaseBinding extends ControlPanelBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    // Slots run from 1 to 37 with no gaps, and the constructor casts every slot exactly once,
    // either as a superclass argument or as a checked local.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.bgBot, 1);
    sViewsWithIds.put(R.id.ivBanner, 2);
    sViewsWithIds.put(R.id.tvRestore, 3);
    sViewsWithIds.put(R.id.ivIapClose, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.itemTop, 6);
    sViewsWithIds.put(R.id.glT1Views, 7);
    sViewsWithIds.put(R.id.bg30Offer, 8);
    sViewsWithIds.put(R.id.tvGetOffer, 9);
    sViewsWithIds.put(R.id.swSpecialOffer, 10);
    sViewsWithIds.put(R.id.bgYearItem, 11);
    sViewsWithIds.put(R.id.tvYearItem, 12);
    sViewsWithIds.put(R.id.tvYearDesc, 13);
    sViewsWithIds.put(R.id.tvYearOrigin, 14);
    sViewsWithIds.put(R.id.tvYearPrice, 15);
    sViewsWithIds.put(R.id.tvPerWeek, 16);
    sViewsWithIds.put(R.id.glPopText, 17);
    sViewsWithIds.put(R.id.tvPopupText, 18);
    sViewsWithIds.put(R.id.tipsDown, 19);
    sViewsWithIds.put(R.id.bgMonthItem, 20);
    sViewsWithIds.put(R.id.tvMonthItem, 21);
    sViewsWithIds.put(R.id.tvMonthPrice, 22);
    sViewsWithIds.put(R.id.tvPerMonth, 23);
    sViewsWithIds.put(R.id.glT2Views, 24);
    sViewsWithIds.put(R.id.bgIapItem, 25);
    sViewsWithIds.put(R.id.tvIapItem, 26);
    sViewsWithIds.put(R.id.tvIapDesc, 27);
    sViewsWithIds.put(R.id.ivIapItemCheck, 28);
    sViewsWithIds.put(R.id.bgJoinPro, 29);
    sViewsWithIds.put(R.id.tvJoinVidma, 30);
    sViewsWithIds.put(R.id.tvVidmaPrice, 31);
    sViewsWithIds.put(R.id.swVidmaPro, 32);
    sViewsWithIds.put(R.id.tvIapAction, 33);
    sViewsWithIds.put(R.id.tvTermUse, 34);
    sViewsWithIds.put(R.id.tvWhyPay, 35);
    sViewsWithIds.put(R.id.tvTermPolicy, 36);
    sViewsWithIds.put(R.id.tvIapStatement, 37);
  }
  
  public ProPurchaseBinding(View root) {
    // The highest slot, 37, plus one gives 38, leaving slot 0 for the root layout; adding an id
    // means raising this size too.
    this(root, ViewDataBinding.mapBindings(root, 38, null, sViewsWithIds));
  }
  
  private ProPurchaseBinding(View root, Object[] bindings) {
    // Arguments are grouped by type, not by slot: six plain views, three groups, three images, two
    // switches and fourteen text views. Any two same-typed arguments can therefore be swapped
    // without a compile error.
    super(null, root, (View)bindings[8], (View)bindings[1], (View)bindings[25], (View)bindings[29], (View)bindings[20], (View)bindings[11], (Group)bindings[17], (Group)bindings[7], (Group)bindings[24], (AppCompatImageView)bindings[2], (ImageView)bindings[4], (AppCompatImageView)bindings[28], (SwitchCompat)bindings[10], (SwitchCompat)bindings[32], (AppCompatTextView)bindings[33], (AppCompatTextView)bindings[27], (AppCompatTextView)bindings[26], (AppCompatTextView)bindings[37], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[36], (AppCompatTextView)bindings[34], (AppCompatTextView)bindings[31], (AppCompatTextView)bindings[35], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[15]);
    // Views are type-checked but not kept as fields
    Barrier itemTop = (Barrier)bindings[6];
    AppCompatImageView tipsDown = (AppCompatImageView)bindings[19];
    AppCompatTextView getOfferText = (AppCompatTextView)bindings[9];
    AppCompatTextView joinProText = (AppCompatTextView)bindings[30];
    AppCompatTextView monthItemText = (AppCompatTextView)bindings[21];
    AppCompatTextView perMonthText = (AppCompatTextView)bindings[23];
    AppCompatTextView perWeekText = (AppCompatTextView)bindings[16];
    // Slot 5 must be a GradientTextView, a narrower type than the other text slots use.
    GradientTextView titleText = (GradientTextView)bindings[5];
    AppCompatTextView yearItemText = (AppCompatTextView)bindings[12];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Registering under R.id.dataBinding lets data binding's view-to-binding lookup find this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 1, leaving work pending for hasPendingBindings().
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // Nothing is bound from data, so executeBindings() only clears the flags.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // The lock also makes this 64-bit read see the whole latest value written by invalidateAll() or executeBindings().
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending. This sets 1, and requestRebind schedules the
      // executeBindings call that zeroes it.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
