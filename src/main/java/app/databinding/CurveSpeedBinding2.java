/*
 * Binding for a FrameLayout holding an NvBezierSpeedView, with a lock-guarded dirty flag as its
 * only state. invalidateAll() sets the flag to 1 and then requests a rebind, hasPendingBindings()
 * reports any nonzero value as pending, and executeBindings() resets it to 0 without updating
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;
import com.vidma.editor.R;

public final class CurveSpeedBinding2 extends BezierSpeedBinding {
  /**
   * Static table from view id to slot index, filled once when the class loads; curveSpeedView at
   * slot 1 is its only entry, and slot 0 has none.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.curveSpeedView, 1);
  }

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  public CurveSpeedBinding2(final Object component, final View root, final FrameLayout container,
      final NvBezierSpeedView speedView) {
    super(component, root, container, speedView);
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
   * Returns false whatever ids and object are passed.
   */
  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
