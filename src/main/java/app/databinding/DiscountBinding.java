/*
 * Binding over three discount text views in a ConstraintLayout; the constructor only hands the
 * views on to TextPanelBinding2. Its one piece of state is dirtyFlags, guarded by the instance
 * lock: invalidateAll() sets it to 1 and requests a rebind, hasPendingBindings() turns it into a
 * boolean, and executeBindings() resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class DiscountBinding extends TextPanelBinding2 {
  /**
   * Slots 1 to 3 hold the rate, off and countdown views; slot 0 has no entry here.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.tvDiscountRate, 1);
    viewIdToIndex.put(R.ViewIds.tvDiscountOff, 2);
    viewIdToIndex.put(R.ViewIds.tvDiscountCountDown, 3);
  }

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  /**
   * The parameter order differs from the id table: countDown comes first, then offValue, then
   * discountRate.
   */
  public DiscountBinding(final View container, final TextView countDown, final AppCompatTextView offValue,
      final AppCompatTextView discountRate, final ConstraintLayout text, final Object component) {
    super(container, countDown, offValue, discountRate, text, component);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
