/*
 * Binding for a layout that takes a ConstraintLayout from the caller and hands it straight to
 * FrameContainerBinding. It does no view mapping or root registration itself. No data is bound, so
 * dirtyFlags only tells whether invalidateAll has asked for a rebind that executeBindings has not
 * yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class UnlockTimerBinding extends FrameContainerBinding {
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
   */
  public long dirtyFlags;
  
  static {
    // Maps nine layout ids to slots 1 to 9, in the same table form the other bindings here give
    // mapBindings.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.tvLog, 1);
    sViewsWithIds.put(R.id.tvUnlock, 2);
    sViewsWithIds.put(R.id.tvFreeTry, 3);
    sViewsWithIds.put(R.id.ivClock, 4);
    sViewsWithIds.put(R.id.lLTimer, 5);
    sViewsWithIds.put(R.id.tvHours, 6);
    sViewsWithIds.put(R.id.tvMinutes, 7);
    sViewsWithIds.put(R.id.tvSeconds, 8);
    sViewsWithIds.put(R.id.tvVipArrow, 9);
  }
  
  public UnlockTimerBinding(Object bindingComponent, View root, ConstraintLayout layout) {
    super(bindingComponent, root, layout);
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
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero flag counts as pending, and requestRebind then schedules the executeBindings
      // call that zeroes it.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
