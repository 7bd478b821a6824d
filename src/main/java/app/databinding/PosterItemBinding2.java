/*
 * Binds a one-image item that has no bound values. The public constructor finds the image by id
 * via mapBindings, passes it to PosterItemBinding, tags the root with this binding and marks it
 * dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class PosterItemBinding2 extends PosterItemBinding {

  public static final SparseIntArray posterIdMap;

  /**
   * Starts at -1 and is narrowed to 0x1 by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  static {
    posterIdMap = new SparseIntArray();
    posterIdMap.put(R.id.ivPoster, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  public PosterItemBinding2(View root) {
    // The array has 2 slots: slot 0 is the root ConstraintLayout and slot 1 is the view mapped to
    // index 1 in posterIdMap.
    this(root, ViewDataBinding.mapBindings(root, 2, null, posterIdMap));
  }
  private PosterItemBinding2(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
