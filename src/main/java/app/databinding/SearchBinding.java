/*
 * Binds a layout with a close icon, a result list, an empty-result text and a progress bar. The
 * public constructor maps four ids into a five-slot array, and the private one passes all four to
 * RecyclerProgressBinding. No data is bound, so dirtyFlags only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class SearchBinding extends RecyclerProgressBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slot order here is id order, but the constructor passes the slots as 1, 4, 2, 3 to match the
    // superclass parameters.
    sparseIntArray.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.rvSearch, 2);
    sViewsWithIds.put(R.id.tvNoSearchFound, 3);
    sViewsWithIds.put(R.id.loading, 4);
  }
  
  public SearchBinding(View root) {
    // Size 5 fits the root at slot 0 plus the four ids.
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }
  
  private SearchBinding(View root, Object[] bindings) {
    super(null, root, (ImageView)bindings[1], (ProgressBar)bindings[4], (RecyclerView)bindings[2], (AppCompatTextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 1, leaving work pending for hasPendingBindings().
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound from data, so executeBindings() only clears the flags.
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
      // This sets 1 whatever the current value, so repeated calls before a rebind keep a single
      // pending state.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
