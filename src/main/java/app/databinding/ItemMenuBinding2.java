package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Only the five row layouts reach the superclass; the four dividers are mapped but not passed on.
 */
public final class ItemMenuBinding2 extends ButtonGroupBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.lLRename,1);
    viewIdToIndex.put(R.id.firstDivider,2);
    viewIdToIndex.put(R.id.lLChangeCover,3);
    viewIdToIndex.put(R.id.secondDivider,4);
    viewIdToIndex.put(R.id.lLExport,5);
    viewIdToIndex.put(R.id.thirdDivider,6);
    viewIdToIndex.put(R.id.lLCopy,7);
    viewIdToIndex.put(R.id.lastDivider,8);
    viewIdToIndex.put(R.id.lLDelete,9);
  }

  /**
   * -1 sets every bit; the call to invalidateAll() in the constructor then replaces it with 0x1.
   */
  public long dirtyFlags = -1;
  public ItemMenuBinding2(View view) {
    // 10 is one more than the highest index in viewIdToIndex, leaving slot 0 for the root.
    this(view, ViewDataBinding.mapBindings(view, 10, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private ItemMenuBinding2(View view, Object[] bindings) {
    // The superclass takes the rows in the order 3, 7, 9, 5, 1, so each index must stay paired
    // with its parameter.
    super(null, view, (LinearLayoutCompat) bindings[3],
      (LinearLayoutCompat) bindings[7],
      (LinearLayoutCompat) bindings[9],
      (LinearLayoutCompat) bindings[5],
      (LinearLayoutCompat) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit reports pending work until executeBindings() resets the flags to 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
