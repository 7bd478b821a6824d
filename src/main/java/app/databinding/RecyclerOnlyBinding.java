package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding extends RecyclerBinding9 {

  /**
   * Starts at 0, so k() returns false until n() runs. f() and n() change it only while holding
   * this object's lock.
   */
  public long mDirtyFlags;

  public RecyclerOnlyBinding(Object defaultComponent, View root, RecyclerView rv) {
    super(defaultComponent, root, rv);
  }

  @Override
  public void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void n() {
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
