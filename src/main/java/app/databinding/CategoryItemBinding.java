/*
 * Binds a three-slot view tree from a static id-to-slot table through ViewDataBinding.mapBindings,
 * then passes an AppCompatImageView and a TextView to the superclass. dirtyFlags is read and
 * written under the binding's lock: invalidateAll marks it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class CategoryItemBinding extends VfxCategoryBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll runs.
   */
  public long dirtyFlags = -1L;
  
  static {
    viewIndexMap.put(R.ViewIds.tvCategoryName, 1);
    viewIndexMap.put(R.ViewIds.ivDot, 2);
  }
  
  public CategoryItemBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 3, null, viewIndexMap));
  }
  
  private CategoryItemBinding(View paramView, Object[] paramArrayOfObject) {
    // Arguments go out of slot order: slot 2 (ivDot) comes first as the image view, then slot 1
    // (tvCategoryName) as the text; swapping them would make the casts throw ClassCastException.
    super(null, paramView, (AppCompatImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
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
      // Unlike the other bindings here, this sets 2 instead of 1. hasPendingBindings() treats any nonzero value as
      // dirty, and executeBindings() clears it to 0.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  /**
   * Always returns false, whatever the arguments.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
