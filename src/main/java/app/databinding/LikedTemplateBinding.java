/*
 * Binding for a list layout with an empty-state text. The public constructor maps views from the
 * given root, and the private one hands the TextView and RecyclerView to TextListBinding3, clears
 * the root layout tag, attaches itself to the root view and calls invalidateAll(). The dirty flag
 * then alternates between 1 after invalidateAll() and 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class LikedTemplateBinding extends TextListBinding3 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.rvLikedTemplateList, 1);
    viewIdToIndex.put(R.ViewIds.tvEmptyLikedTemplate, 2);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public LikedTemplateBinding(final View root) {
    // Size 3 covers the root ConstraintLayout at slot 0 plus rvLikedTemplateList at 1 and
    // tvEmptyLikedTemplate at 2.
    this(root, ViewDataBinding.mapBindings(root, 3, null, viewIdToIndex));
  }

  private LikedTemplateBinding(final View root, final Object[] bindings) {
    // Passes slot 2's TextView ahead of slot 1's RecyclerView, with null as the last argument.
    super(root, ((TextView) bindings[2]), ((RecyclerView) bindings[1]), null);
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
