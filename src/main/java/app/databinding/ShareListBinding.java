/*
 * Binds a layout with a list and two image views: the public constructor maps three ids into a
 * four-slot array, and the private one passes them to TwoImageListBinding, clears slot 0's tag and
 * registers itself on the root. dirtyFlags only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class ShareListBinding extends TwoImageListBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivShare, 3);
  }
  
  public ShareListBinding(View root) {
    // Size 4 is the root plus the three mapped ids.
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }
  
  private ShareListBinding(View root, Object[] bindings) {
    // Slots go in as 2, 3, 1 because the superclass takes its two images before the RecyclerView.
    super(null, root, (ImageView)bindings[2], (ImageView)bindings[3], (RecyclerView)bindings[1]);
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
      // A flag of 1 keeps hasPendingBindings true until executeBindings zeroes it.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
