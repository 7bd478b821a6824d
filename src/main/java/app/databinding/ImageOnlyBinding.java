package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ImageOnlyBinding extends BindingBase2 {
  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public ImageOnlyBinding(final View root) {
    // Count 1 with no id map means only slot 0 is filled, and that slot holds the ImageView.
    this(root, ViewDataBinding.mapBindings(root, 1, null, null));
  }

  private ImageOnlyBinding(final View root, final Object[] bindings) {
    // Passes the root, 0 and null straight to the parent. No view fields are handed on.
    super(root, 0, null);
    ((ImageView) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();

  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
