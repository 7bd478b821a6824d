package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ManageHeaderBinding extends TitleTextsBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at 0, and no constructor here calls invalidateAll(), so hasPendingBindings() returns false until invalidateAll() is first
   * called.
   */
  public long dirtyFlags;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.title, 1);
    viewIdIndexMap.put(R.ViewIds.tvManage, 2);
  }

  public ManageHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      TextView titleView, TextView manageView) {
    super(_bindingComponent, _root, rootLayout, titleView, manageView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The flag is set to 1 inside the lock, and requestRebind() is called only after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false for every field id, index and object.
   */
  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    return false;
  }
}
