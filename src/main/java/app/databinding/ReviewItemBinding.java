/*
 * Binds a review item layout under a ConstraintLayout root, with no variables to bind. Of the
 * three views mapped by viewIdToIndex, the constructor passes only the LinearLayout at index 2 to
 * the superclass. The texts at indices 1 and 3 are mapped but not passed on. It then clears the
 * root's tag, tags the view with this binding and marks it dirty. executeBindings() only resets
 * dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ReviewItemBinding extends ThreeViewBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvAuthor,1);
    viewIdToIndex.put(R.id.llStars,2);
    viewIdToIndex.put(R.id.tvDescText,3);
  }

  /**
   * All bits are set until the constructor's invalidateAll() writes 0x1.
   */
  public long dirtyFlags = -1;
  public ReviewItemBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private ReviewItemBinding(View view, Object[] bindings) {
    super(null, view, (LinearLayout) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Sets bit 0 so hasPendingBindings() reports this new binding as pending.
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
