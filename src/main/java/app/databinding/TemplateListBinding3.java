/*
 * Concrete binding over a refreshable template list, with no variables. Its constructor takes the
 * list and refresh views directly instead of mapping them, and, unlike the bindings that build
 * from a root alone, it does not request an initial rebind. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vidma.editor.R;

public final class TemplateListBinding3 extends RefreshListBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.rvTemplateList, 1);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll(), so nothing is pending until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public TemplateListBinding3(Object _super_component, View root, RecyclerView rvTemplateList,
      SwipeRefreshLayout refreshLayout) {
    super(_super_component, root, rvTemplateList, refreshLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean r(int localFieldId, int variableId, Object variable) {
      return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
