package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer;

/**
 * Receives its container from the caller and its constructor does not call invalidateAll(), so dirtyFlags
 * starts at 0 and hasPendingBindings() reports false until invalidateAll() runs.
 */
public final class RecentHistoryBinding2 extends RecentHistoryBinding {
  public long dirtyFlags;
  public RecentHistoryBinding2(Object bindingComponent, View viewCopy, RecentHistoryContainer container) {
    super( bindingComponent, viewCopy, container);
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
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
