/*
 * Holds the views of a ruler adjustment layout through its superclass and tracks only whether a
 * rebind is pending. Unlike the subclasses that call mapBindings, its constructor receives views
 * that are already found, and it neither tags the root nor schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.vidma.editor.R;

public final class AdjustRulerBinding5 extends FragmentTransformOpacityBinding {

  /**
   * Maps view ids to binding-array slots 1 and 2, though nothing in this class reads it.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wheelView, 1);
    sViewsWithIds.put(R.id.tvHorizonValue, 2);
  }

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll sets it to 1.
   */
  public long mDirtyFlags;

  public AdjustRulerBinding5(Object _bindingComponent, View view,
      ConstraintLayout adjustRootLayout, TextView tvHorizonValue,
      AdjustRulerView wheelView) {
    super(_bindingComponent, view, adjustRootLayout, tvHorizonValue, wheelView);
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
