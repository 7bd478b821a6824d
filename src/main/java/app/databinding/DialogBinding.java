/*
 * Binds a three-view dialog layout: the public constructor maps views by id into an array, and the
 * private one casts each slot, hands the views to the superclass, then registers itself on the
 * root. No data is bound, so the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class DialogBinding extends FragmentDownloadMusicBinding {
  /**
   * Maps layout ids to slots 1 to 3 of the array mapBindings fills; slot 0 is left for the root
   * layout, which the constructor casts to ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.tvContent, 1);
    sViewsWithIds.put(R.id.tvContinue, 2);
    sViewsWithIds.put(R.id.tvExit, 3);
  }
  
  public DialogBinding(View root) {
    // Size 4 fits the root at slot 0 plus the three mapped ids; an id mapped to 4 or more would
    // not fit in the array.
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }
  
  private DialogBinding(View root, Object[] bindings) {
    super(root, (TextView)bindings[1], (TextView)bindings[2], (AppCompatTextView)bindings[3], null);
    ((ConstraintLayout)bindings[0]).setTag(null);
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
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
