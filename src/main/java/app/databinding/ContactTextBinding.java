package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ContactTextBinding extends TextItemBinding2 {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.tvContact, 1);
  }

  public ContactTextBinding(View _root) {
    // 2 means slot 0 plus tvContact at slot 1. The private constructor reads exactly those two
    // slots.
    this(_root, ViewDataBinding.mapBindings(_root, 2, null, viewIdIndexMap));
  }

  private ContactTextBinding(View _root, Object[] _bindings) {
    super(null, _root, (TextView) _bindings[1]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // Stored under the keyed dataBinding tag, which does not touch the plain tag cleared on slot
    // 0.
    _root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }

  /**
   * Clearing the flag under the lock means a later hasPendingBindings() on any thread returns false until invalidateAll() sets
   * it again.
   */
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
    return false;
  }
}
