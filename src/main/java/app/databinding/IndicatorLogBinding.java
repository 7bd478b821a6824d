/*
 * Binds a layout with an indicator image, a name text, a logs text and a space under a
 * ConstraintLayout root. mapBindings fills five slots, with slot 0 holding the root. The private
 * constructor hands the two text views to the superclass, tags the root with this binding and
 * schedules a first rebind. There are no layout variables, so the dirty flag only records a
 * pending rebind and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class IndicatorLogBinding extends TwoTextBinding4 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIndicator, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvLogs, 3);
    sViewsWithIds.put(R.id.space, 4);
  }

  public IndicatorLogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }

  private IndicatorLogBinding(View root, Object[] bindings) {
    // The count 5 is one past the highest slot.
    // Only slots 3 and 2 reach the superclass, in its parameter order. Slots 1 and 4 are not
    // passed on.
    super(null, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Slots 1 and 4 are still cast, so a layout that changes the indicator or space view type
    // fails here with ClassCastException.
    android.widget.ImageView indicatorImage = (android.widget.ImageView) bindings[1];
    androidx.legacy.widget.Space space = (androidx.legacy.widget.Space) bindings[4];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
