/*
 * Tracks whether a three-view layout needs rebinding, though no values are ever bound.
 * invalidateAll sets a dirty flag and calls requestRebind, hasPendingBindings reports whether that
 * flag is set, and executeBindings only clears it. The constructor hands its ready-made views
 * straight to ContainerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class CongratsBinding extends ContainerBinding {

  public static final SparseIntArray viewIdMap;

  /**
   * Never initialised, so it starts at 0 and hasPendingBindings returns false until invalidateAll
   * sets bit 0x1.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vBackground, 1);
    viewIdMap.put(R.id.ivLogo, 2);
    viewIdMap.put(R.id.tvCongrats, 3);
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

  public CongratsBinding(Object bindingComponent, View root, View backgroundView, ConstraintLayout contentLayout) {
    super(bindingComponent, root, backgroundView, contentLayout);
  }

}
