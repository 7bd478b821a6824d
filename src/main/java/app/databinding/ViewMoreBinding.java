/*
 * Binding for a single text view inside a ConstraintLayout. The public constructor maps the root's
 * views; the private one passes tvViewMore to SingleTextBinding5, clears the root layout tag,
 * stores itself on the root view and calls invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ViewMoreBinding extends SingleTextBinding5 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.tvViewMore, 1);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public ViewMoreBinding(final View root) {
    // Two slots: 0 for the root ConstraintLayout and 1 for tvViewMore.
    this(root, ViewDataBinding.mapBindings(root, 2, null, viewIdToIndex));
  }

  private ViewMoreBinding(final View root, final Object[] bindings) {
    super(null, root, ((TextView) bindings[1]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Uses R.ViewIds.dataBinding as the tag key, so this entry is separate from the plain tag
    // cleared just above.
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
