/*
 * Binds a dialog layout whose ConstraintLayout root holds three mapped text views and has no
 * variables to bind. The constructor maps the tree into a four-slot array. It passes the
 * superclass the root and the views at indices 1 to 3 in that order, followed by null. It then
 * clears the root's tag, tags the view with this binding and marks it dirty. executeBindings()
 * only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ExitDialogBinding extends TripleTextBinding2 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvContent,1);
    viewIdToIndex.put(R.id.tvContinue,2);
    viewIdToIndex.put(R.id.tvExit,3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x1.
   */
  public long dirtyFlags = -1;
  public ExitDialogBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private ExitDialogBinding(View view, Object[] bindings) {
    super( view, (TextView) bindings[1],
      (TextView) bindings[2],
      (AppCompatTextView) bindings[3], null);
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
