/*
 * Binding for a tips dialog layout that leaves view handling to ThreeViewBinding's constructor and
 * adds only the dirty-flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.vidma.editor.R;

public final class TipsDialogBinding extends ThreeViewBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTips, 1);
    sViewsWithIds.put(R.id.tvConfirm, 2);
  }

  /**
   * Unlike the other concrete bindings here, this constructor itself neither tags the root nor
   * calls invalidateAll.
   */
  public TipsDialogBinding(Object requisiteComponent, View root, ViewGroup group) {
    super(requisiteComponent, root, group);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
