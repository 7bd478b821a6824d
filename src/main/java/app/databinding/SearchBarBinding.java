package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SearchBarBinding extends EditTextBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at 0 because this constructor never calls invalidateAll(). hasPendingBindings() stays false until invalidateAll() runs.
   */
  public long dirtyFlags;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.ivSearch, 1);
    viewIdIndexMap.put(R.ViewIds.searchContainer, 2);
    viewIdIndexMap.put(R.ViewIds.fdEditorView, 3);
    viewIdIndexMap.put(R.ViewIds.fdDeleteView, 4);
  }

  /**
   * Passes both views straight through in the order received. The superclass receives this
   * constructor's arguments unchanged.
   */
  public SearchBarBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      EditText searchInput) {
    super(_bindingComponent, _root, rootLayout, searchInput);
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
   * Sets the flag to 1 under the lock, then calls requestRebind() outside it, so requestRebind() never runs while holding
   * this lock.
   */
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
