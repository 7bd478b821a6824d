/*
 * Binds a tip layout with no variables to bind. Its views come from the caller and
 * executeBindings() writes nothing. Its only state is dirtyFlags, which invalidateAll() sets to
 * 0x1 and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Takes its views from the caller; the constructor neither reads viewIdToIndex nor calls invalidateAll(), so
 * dirtyFlags stays 0 and hasPendingBindings() returns false until invalidateAll() runs.
 */
public final class TurnOffTipBinding extends ContainerBinding {
  /**
   * Maps three ids to indices 1 to 3; nothing in this class reads it.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvTitle,1);
    viewIdToIndex.put(R.id.tvTips,2);
    viewIdToIndex.put(R.id.tvTurnOff,3);
  }

  public long dirtyFlags;
  public TurnOffTipBinding(View viewCopy, ConstraintLayout rootCopy, Object bindingComponent) {
    super( viewCopy, rootCopy, bindingComponent);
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
    // Called after leaving the synchronized block, so the lock is not held while the rebind is
    // requested.
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
