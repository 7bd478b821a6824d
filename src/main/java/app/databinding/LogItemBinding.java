/*
 * Binding for a row built from an existing view. The public constructor maps the row into a
 * five-slot array; the private one gives the logs and name text views to TwoTextBinding5, clears
 * the root ConstraintLayout's tag, registers itself on the root view and calls invalidateAll(), so
 * a new instance starts with a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.vidma.editor.R;

public final class LogItemBinding extends TwoTextBinding5 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.ivIndicator, 1);
    viewIdToIndex.put(R.ViewIds.tvName, 2);
    viewIdToIndex.put(R.ViewIds.tvLogs, 3);
    viewIdToIndex.put(R.ViewIds.space, 4);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public LogItemBinding(final View root) {
    // Five slots: 0 is the root layout, and 1 to 4 are ivIndicator, tvName, tvLogs and space from
    // viewIdToIndex.
    this(root, ViewDataBinding.mapBindings(root, 5, null, viewIdToIndex));
  }

  private LogItemBinding(final View root, final Object[] bindings) {
    // Slot 3 (tvLogs) goes before slot 2 (tvName); both must be AppCompatTextView or the cast
    // throws ClassCastException.
    super(null, root, ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[2]));
    final View view2 = (ImageView) bindings[1];
    final View view3 = (Space) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();

  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
