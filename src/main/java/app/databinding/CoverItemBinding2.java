/*
 * Binds a cover item layout: mapBindings finds its three views by id, the ivCover and ivNew images
 * go to the superclass, and the binding registers itself on the root view. No data is bound, so
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class CoverItemBinding2 extends IconButtonItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCover, 1);
    sViewsWithIds.put(R.id.ivNew, 2);
    sViewsWithIds.put(R.id.tvUse, 3);
  }

  public long mDirtyFlags = -1L;

  /**
   * The array size 4 is slot 0 for the root plus the three ids in sViewsWithIds.
   */
  public CoverItemBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private CoverItemBinding2(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
    AppCompatImageView ivCover = (AppCompatImageView) bindings[1];
    AppCompatImageView ivNew = (AppCompatImageView) bindings[2];
    AppCompatTextView tvUse = (AppCompatTextView) bindings[3];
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
