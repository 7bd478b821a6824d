/*
 * Binds a layout with a list and a close image: mapBindings finds both, they go to the superclass
 * close image first, and the binding registers on its root and schedules a rebind. executeBindings
 * binds no data and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class VipCenterBinding extends ImageRecyclerBinding2 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvVipCenter, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
  }

  /**
   * -1 keeps a rebind reported as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public VipCenterBinding(View root) {
    // Three slots: slot 0 is the root ConstraintLayout, slot 1 is rvVipCenter and slot 2 is
    // ivClose.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private VipCenterBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[2], (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
