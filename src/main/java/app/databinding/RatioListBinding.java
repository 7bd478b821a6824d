/*
 * Binds a layout with a ConstraintLayout root and one ratio list, which it passes to the
 * superclass. It has no expressions, so the rebind it schedules only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class RatioListBinding extends RecyclerBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; invalidateAll() in the constructor narrows it to 0x1, and executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvRatio, 1);
  }

  public RatioListBinding(View root) {
    // Two slots: the root at 0 and rvRatio at 1.
    this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }

  private RatioListBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[1]);
    final ConstraintLayout container = (ConstraintLayout) bindings[0];

    // Clears the root layout's tag, then marks the root with this binding so
    // DataBindingUtil.getBinding(root) finds it.
    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object object) {
    // Always false: no field change is ever reported, so nothing but invalidateAll sets a dirty
    // bit.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
