/*
 * Binds an eight-slot view tree. A static table maps view ids to slots,
 * ViewDataBinding.mapBindings fills the slots from the root, and the private constructor casts
 * four of them for the superclass. dirtyFlags, kept under the binding's lock, is set by
 * invalidateAll and cleared by executeBindings, which does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TemplateModeBinding extends SwitchSettingsBinding2 {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Starts at -1, a nonzero value, so the binding is pending from creation.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Indices must be unique and below the slot count given to ViewDataBinding.mapBindings: 8 here, covering 0 to 7.
    // Slot 0 has no entry.
    viewIndexMap.put(R.ViewIds.ivClose, 1);
    viewIndexMap.put(R.ViewIds.cLKoc, 2);
    viewIndexMap.put(R.ViewIds.ivKoc, 3);
    viewIndexMap.put(R.ViewIds.swKoc, 4);
    viewIndexMap.put(R.ViewIds.cLTemplateMode, 5);
    viewIndexMap.put(R.ViewIds.ivMode, 6);
    viewIndexMap.put(R.ViewIds.swTemplate, 7);
  }
  
  public TemplateModeBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 8, null, viewIndexMap));
  }
  
  private TemplateModeBinding(View paramView, Object[] paramArrayOfObject) {
    // Slot 5 (cLTemplateMode) is cast as ConstraintLayout, 1 (ivClose) as ImageView, and 4 (swKoc)
    // and 7 (swTemplate) as SwitchCompat; slots 2, 3 and 6 are not passed on.
    super(null, paramView, (ConstraintLayout)paramArrayOfObject[5], (ImageView)paramArrayOfObject[1], (SwitchCompat)paramArrayOfObject[4], (SwitchCompat)paramArrayOfObject[7]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    // Runs last, after super and the tag, so the binding is complete when requestRebind() is reached.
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
      this.dirtyFlags = 1L;
    } 
    // Requested outside the lock, after dirtyFlags is set.
    requestRebind();
  }
  
  /**
   * Returns false for every input.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
