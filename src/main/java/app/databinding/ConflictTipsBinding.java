/*
 * Binds a tips layout by finding its views with mapBindings, passing only the tips text view to
 * the superclass, and registering itself on the root. The dirty flag only records whether a rebind
 * is pending, because executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ConflictTipsBinding extends SingleTextBinding3 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 1);
    sViewsWithIds.put(R.id.clAnimationConflict, 2);
    sViewsWithIds.put(R.id.tvConflictTips, 3);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
   * sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ConflictTipsBinding(View root) {
    // The ids 1 to 3 in sViewsWithIds are the indexes at which mapBindings places each view it
    // finds.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private ConflictTipsBinding(View root, Object[] bindings) {
    // The array size 4 is slot 0 plus the three mapped ids, 1 to 3.
    // Slots 1 and 2 are never passed on, but these casts still throw ClassCastException if the
    // layout changes those views' types.
    super(null, root, (TextView) bindings[3]);
    ConstraintLayout layout = (ConstraintLayout) bindings[2];
    Space space = (Space) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding return this
    // instance for the root view.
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
