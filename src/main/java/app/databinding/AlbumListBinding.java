/*
 * Wraps a layout with a progress bar and a ScaleRecyclerView under a ConstraintLayout root,
 * passing both views to the superclass. The public constructor collects the views into slots with
 * mapBindings, and the private one casts them, tags the root and marks the binding dirty. Since
 * the layout has no variables, executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class AlbumListBinding extends FxBoardProgressBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvAlbum, 1);
    sViewsWithIds.put(R.id.pbLoading, 2);
  }

  public AlbumListBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private AlbumListBinding(View root, Object[] bindings) {
    super(null, root
        , (android.widget.ProgressBar) bindings[2], (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs after the all-ones field initializer, so the flags end at 0x1 and a rebind is pending.
    invalidateAll();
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
