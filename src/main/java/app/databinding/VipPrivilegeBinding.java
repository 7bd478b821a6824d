/*
 * Binds a VIP privilege row. mapBindings returns two slots: the ConstraintLayout root in slot 0
 * and the privilege ImageView in slot 1, which is only cast into a local. The superclass gets the
 * root with a count of 0 and no binding component. A dirty flag that starts at -1 is set to 1 by
 * the constructor's invalidateAll and cleared by executeBindings, and r never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class VipPrivilegeBinding extends BindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivVipPrivilege, 1);
  }

  public VipPrivilegeBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }

  private VipPrivilegeBinding(View root, Object[] bindings) {
    super(root, 0, null);
    ImageView ivVipPrivilege = (ImageView) bindings[1];
    ConstraintLayout root_ = (ConstraintLayout) bindings[0];
    root_.setTag(null);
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
