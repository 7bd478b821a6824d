/*
 * Binds a source option row. mapBindings returns three slots: the ConstraintLayout root in slot 0,
 * the source TextView in slot 1, which goes to the superclass, and the check ImageView in slot 2.
 * Construction ends by tagging the root and calling invalidateAll; after that, executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SourceItemBinding extends SingleTextBinding7 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvSource, 1);
    sViewsWithIds.put(R.id.ivCheck, 2);
  }

  public SourceItemBinding(View root) {
    // The count 3 is one more than the highest index in sViewsWithIds, which leaves slot 0 for the
    // root.
    this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private SourceItemBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1]);
    ImageView ivCheck = (ImageView) bindings[2];
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
