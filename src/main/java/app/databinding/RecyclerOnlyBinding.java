package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding extends RecyclerBinding9 {

  /**
   * Starts at 0, so hasPendingBindings() returns false until invalidateAll() runs. executeBindings() and invalidateAll() change it only while holding
   * this object's lock.
   */
  public long mDirtyFlags;

  public RecyclerOnlyBinding(Object defaultComponent, View root, RecyclerView rv) {
    super(defaultComponent, root, rv);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // requestRebind() is called only after the lock is released.
    requestRebind();
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object obj) {
    return false;
  }
}
