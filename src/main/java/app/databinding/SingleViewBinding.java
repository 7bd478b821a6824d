/*
 * Binds a layout whose single bound view is its root. mapBindings returns one slot with no id
 * table, slot 0 becomes vContent, and the binding tags the root with itself. A single dirty flag
 * is set by invalidateAll and cleared by executeBindings, which updates no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SingleViewBinding extends BindingBase {

  /**
   * Starts at -1, marking the binding pending before the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final View vContent;

  public SingleViewBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 1, null, null));
  }

  private SingleViewBinding(View root, Object[] bindings) {
    super(root, 0, null);
    this.vContent = (View) bindings[0];
    this.vContent.setTag(null);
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
