/*
 * Binds a wait dialog layout with three mapped texts under a ConstraintLayout root, with no
 * variables to bind. The constructor maps four slots and passes the superclass the root, the text
 * at index 3, the text at index 2 and a trailing null. The text at index 1 is mapped but not
 * passed on. It then clears the root's tag, tags the view with this binding and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class WaitDialogBinding extends DualTextBinding3 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvTips,1);
    viewIdToIndex.put(R.id.tvWait,2);
    viewIdToIndex.put(R.id.tvExit,3);
  }

  /**
   * All bits are set until the constructor's invalidateAll() writes 0x1.
   */
  public long dirtyFlags = -1;
  public WaitDialogBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private WaitDialogBinding(View view, Object[] bindings) {
    super( view, (TextView) bindings[3],
      (TextView) bindings[2], null);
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
