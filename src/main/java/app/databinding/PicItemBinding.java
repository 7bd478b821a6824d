/*
 * Binding over a ConstraintLayout that forwards its constructor arguments to ContainerBinding2 and
 * keeps one lock-guarded dirty flag; invalidateAll() sets it to 1 and requests a rebind, and
 * executeBindings() resets it to 0 without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PicItemBinding extends ContainerBinding2 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // iv_pic is the only mapped id, at slot 1.
    viewIdToIndex.put(R.ViewIds.iv_pic, 1);
  }

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  public PicItemBinding(final Object component, final View root, final ConstraintLayout container) {
    super(component, root, container);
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

  /**
   * Returns false for any field id and object.
   */
  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
