/*
 * Concrete binding for a layout with one mapped text view and no variables. The public constructor
 * maps the root's views into a two-slot array, hands slot 1 to the base class, tags the root with
 * this binding, then marks everything dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class IapFeatureBinding extends TextItemBinding4 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // This view fills slot 1 of the array from mapBindings, and slot 0 is the root
    // ConstraintLayout, which is why the array size passed below is 2.
    sViewsWithIds.put(R.ViewIds.tvIapFeature, 1);
  }

  public long mDirtyFlags = -1;
  public IapFeatureBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }
  private IapFeatureBinding(View root, Object[] bindings) {
    super(null, root, 
    (TextView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    // Replaces the initial -1 with 0x1, so hasPendingBindings() stays true until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean r(int localFieldId, int variableId, Object variable) {
      return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
