/*
 * Binds a ten-slot view tree. A static table gives each view id a slot, and
 * ViewDataBinding.mapBindings fills an array from the root view. The private constructor then
 * casts chosen slots to widget types for the superclass. One dirtyFlags word tracks pending work:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it and sets no view state,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class AiStyleBinding extends ItemCardBinding2 {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Starts at -1, which is nonzero, so the binding reads as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;
  
  static {
    viewIndexMap.put(R.ViewIds.tvAiPart1, 1);
    viewIndexMap.put(R.ViewIds.ivAiPrompt, 2);
    viewIndexMap.put(R.ViewIds.tvAddPhoto, 3);
    viewIndexMap.put(R.ViewIds.tvReplace, 4);
    viewIndexMap.put(R.ViewIds.tvClearInput, 5);
    viewIndexMap.put(R.ViewIds.clAiPart2, 6);
    viewIndexMap.put(R.ViewIds.tvAiPart2, 7);
    viewIndexMap.put(R.ViewIds.tvSeeAll, 8);
    // The highest index is 9, so ViewDataBinding.mapBindings is asked for 10 slots.
    viewIndexMap.put(R.ViewIds.rvAiStyle, 9);
  }
  
  public AiStyleBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 10, null, viewIndexMap));
  }
  
  private AiStyleBinding(View paramView, Object[] paramArrayOfObject) {
    // Slots are taken by index, not in table order, so slot 2 becomes the RoundedImageView and
    // slot 9 the RecyclerView; a cast that does not match the inflated view throws
    // ClassCastException.
    super(null, paramView, (RoundedImageView)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[9], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[8]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // Every read and write of dirtyFlags is under this binding's own lock, so this clear cannot
    // interleave with the set in invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Runs after the lock is released, so the rebind is never requested while this binding's
    // monitor is held.
    requestRebind();
  }
  
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
