/*
 * Binds a music list layout: mapBindings finds six views by id, they are handed to the superclass
 * in its parameter order, and the binding registers on its root and marks itself dirty. No data is
 * bound, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class MusicListBinding extends RecyclerProgressBinding2 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.rvMusic, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.bottomLayout, 4);
    sViewsWithIds.put(R.id.tvSelectAll, 5);
    sViewsWithIds.put(R.id.tvDelete, 6);
  }

  /**
   * -1 keeps hasPendingBindings true from construction until the first executeBindings, even
   * before invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public MusicListBinding(View root) {
    // Seven slots: slot 0 is the root, which must be a ConstraintLayout, and slots 1 to 6 follow
    // sViewsWithIds.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }

  private MusicListBinding(View root, Object[] bindings) {
    // The array size 7 is slot 0 plus ids 1 to 6.
    // Slots go in the superclass's parameter order, not numeric order: bottomLayout (4), ivClose
    // (1), loading (3), rvMusic (2), tvDelete (6), tvSelectAll (5).
    super(null, root, (ConstraintLayout) bindings[4], (ImageView) bindings[1],
        (ProgressBar) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[6],
        (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and asks the library to schedule executeBindings.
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
