/*
 * Binds an empty state layout whose root is a FrameLayout and whose one mapped view is the empty
 * message text. With no expressions, its rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class EmptyStateBinding extends ItemEmptyBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final FrameLayout flEmpty;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvEmpty, 1);
  }

  public EmptyStateBinding(View root) {
    // Two slots: 0 for the root frame and 1 for tvEmpty, as sViewsWithIds lists.
    this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }

  private EmptyStateBinding(View root, Object[] bindings) {
    // A null binding component is passed to the superclass.
    super(null, root, (TextView) bindings[1]);
    this.flEmpty = (FrameLayout) bindings[0];
    this.flEmpty.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Narrows the dirty flags to 0x1 and schedules a rebind; hasPendingBindings stays true until
    // that rebind runs.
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
