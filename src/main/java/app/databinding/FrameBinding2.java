/*
 * Binds a layout whose single bound view is a root FrameLayout. mapBindings is asked for one slot
 * with no id table, slot 0 becomes flRoot, and the binding tags the root view with itself before
 * invalidating. Only a dirty flag is tracked, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FrameBinding2 extends DataBindingBase {

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout flRoot;

  public FrameBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(root, 1, null, null));
  }

  private FrameBinding2(View root, Object[] bindings) {
    // Null goes up as the binding component, because the public constructor takes only the view.
    super(root, 0, null);
    this.flRoot = (FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
