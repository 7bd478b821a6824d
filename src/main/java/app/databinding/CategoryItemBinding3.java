/*
 * Binds a layout whose ConstraintLayout root holds one mapped text view and has no variables to
 * bind. The public constructor maps the view tree through viewIdToIndex and hands the text view to
 * the superclass. It then clears the root's tag, tags the view with this binding and marks it
 * dirty. executeBindings() only clears dirtyFlags, and hasPendingBindings() reports whether any
 * bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class CategoryItemBinding3 extends SingleTextBinding8 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvCategoryName,1);
  }

  /**
   * Starts with every bit set; invalidateAll() in the constructor overwrites it with 0x1.
   */
  public long dirtyFlags = -1;
  public CategoryItemBinding3(View view) {
    // mapBindings is asked for 2 slots: index 0 for the root and index 1 for tvCategoryName, as
    // put in viewIdToIndex.
    this(view, ViewDataBinding.mapBindings(view, 2, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private CategoryItemBinding3(View view, Object[] bindings) {
    super(null, view, (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
