/*
 * Binds a layout with a Toolbar and a FrameLayout container. The public constructor maps the
 * root's ids into a three-slot array, passes the toolbar and the container to the superclass, and
 * then marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ToolbarContainerBinding extends ToolbarBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at -1 and becomes 1 through the constructor's invalidateAll(); any nonzero value counts
   * as pending.
   */
  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.toolBar, 1);
    viewIdIndexMap.put(R.ViewIds.flContainer, 2);
  }

  public ToolbarContainerBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(_root, 3, null, viewIdIndexMap));
  }

  private ToolbarContainerBinding(View _root, Object[] _bindings) {
    // Slot 2 (flContainer) is passed before slot 1 (toolBar) because the superclass takes the
    // FrameLayout first.
    super(null, _root, (FrameLayout) _bindings[2], (Toolbar) _bindings[1]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.ViewIds.dataBinding, this);
    // invalidateAll() comes after both tags are set, so it is the last step of construction.
    invalidateAll();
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    // Returns false for every argument.
    return false;
  }
}
