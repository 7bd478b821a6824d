/*
 * Binding built from an existing view. The public constructor maps the layout's views into an
 * array, and the private one passes the count and name views to GradientTextBinding3, clears the
 * root layout's tag, registers itself on the root view and calls invalidateAll(). After that, the
 * flag goes to 0 through executeBindings() and back to 1 through invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class GradientCountBinding extends GradientTextBinding3 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.ivBg, 1);
    viewIdToIndex.put(R.ViewIds.glCenter, 2);
    viewIdToIndex.put(R.ViewIds.tvCount, 3);
    viewIdToIndex.put(R.ViewIds.tvName, 4);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public GradientCountBinding(final View root) {
    // Size 5 is one more than the highest slot in viewIdToIndex (4), leaving slot 0 for the root
    // ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(root, 5, null, viewIdToIndex));
  }

  private GradientCountBinding(final View root, final Object[] bindings) {
    // Slot 3 (tvCount) must be a GradientTextView and slot 4 (tvName) a TextView, or the cast
    // throws ClassCastException.
    super(null, root, ((GradientTextView) bindings[3]), ((TextView) bindings[4]));
    final View view0 = (Space) bindings[2];
    final View view1 = (ImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding key, so code holding only the
    // view can get the binding back.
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
