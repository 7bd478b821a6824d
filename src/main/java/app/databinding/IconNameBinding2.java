/*
 * Binds an icon view and a name text under a ConstraintLayout root to the superclass fields.
 * mapBindings fills three slots with the root in slot 0. The private constructor casts slots 1 and
 * 2, tags the root with this binding and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class IconNameBinding2 extends SpeedCurveBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  public IconNameBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private IconNameBinding2(View root, Object[] bindings) {
    super(null, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, where the other bindings here set 0x1. Any nonzero value makes
        // hasPendingBindings true, and executeBindings clears it to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
