/*
 * Binds a start screen layout under a ConstraintLayout root, with no variables to bind.
 * viewIdToIndex maps twelve ids to indices 1 to 12, so mapBindings is asked for 13 slots, with
 * index 0 being the root. The constructor passes the superclass the ConstraintLayouts at indices
 * 4, 2, 8 and 6 and the LinearLayout at index 9. The other seven mapped views are not passed on.
 * It then clears the root's tag and tags the view with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class StartProjectBinding extends ItemCreateProjectBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.ivStartProjectTitle,1);
    viewIdToIndex.put(R.id.clNewProject,2);
    viewIdToIndex.put(R.id.tvCreateProject,3);
    viewIdToIndex.put(R.id.clAI,4);
    viewIdToIndex.put(R.id.ivAI,5);
    viewIdToIndex.put(R.id.clVipCenter,6);
    viewIdToIndex.put(R.id.tvVip,7);
    viewIdToIndex.put(R.id.clTimer,8);
    viewIdToIndex.put(R.id.llTime, 9);
    viewIdToIndex.put(R.id.tvHours,10);
    viewIdToIndex.put(R.id.tvMinutes,11);
    viewIdToIndex.put(R.id.tvSeconds,12);
  }

  /**
   * Begins with every bit set; the constructor's invalidateAll() lowers it to 0x1.
   */
  public long dirtyFlags = -1;
  public StartProjectBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 13, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private StartProjectBinding(View view, Object[] bindings) {
    super(null, view, (ConstraintLayout) bindings[4],
      (ConstraintLayout) bindings[2],
      (ConstraintLayout) bindings[8],
      (ConstraintLayout) bindings[6],
      (LinearLayout) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Sets bit 0 so hasPendingBindings() reports pending work until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Only the flags change here; none of the mapped views is written.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
