/*
 * Concrete FrameContainerBinding for a new-user offer layout. It forwards a frame, a yearly
 * ConstraintLayout and a top spacer to the superclass and binds no variables. Its only state is
 * dirtyFlags, changed and read under the object's lock. The constructor does not call
 * invalidateAll, so the flag starts at 0 and hasPendingBindings returns false until the first
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class NewUserIapBinding extends FrameContainerBinding {
  /**
   * Assigns slots 1 to 9 to the offer's views, among them the hour, minute and second texts of the
   * timer row.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  static {
    sViewsWithIds.put(R.ViewIds.topSpace, 1);
    sViewsWithIds.put(R.ViewIds.vNewUserCardOuter, 2);
    sViewsWithIds.put(R.ViewIds.flNewUserIapYearly, 3);
    sViewsWithIds.put(R.ViewIds.tvNewUserYearly, 4);
    sViewsWithIds.put(R.ViewIds.tvNewUserYearlyPrice, 5);
    sViewsWithIds.put(R.ViewIds.lLTimer, 6);
    sViewsWithIds.put(R.ViewIds.tvHours, 7);
    sViewsWithIds.put(R.ViewIds.tvMinutes, 8);
    sViewsWithIds.put(R.ViewIds.tvSeconds, 9);
  }
  public NewUserIapBinding(Object bindingComponent, View root, FrameLayout frameLayout,
      ConstraintLayout yearlyLayout, View topSpace) {
    super(bindingComponent, root, frameLayout, yearlyLayout, topSpace);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int fieldId, Object variable) {
      return false;
  }
}
