/*
 * Binds a download progress layout: a close icon, a circular progress indicator and a progress
 * text under a ConstraintLayout root. mapBindings fills four slots, with slot 0 holding the root.
 * The private constructor passes slots 2, 1 and 3 in the superclass parameter order, then tags the
 * root and schedules a first rebind. The binding holds no variables, so executeBindings just
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class DownloadProgressBinding3 extends CircularProgressBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pbDownload, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.tvProgress, 3);
  }

  public DownloadProgressBinding3(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private DownloadProgressBinding3(View root, Object[] bindings) {
    super(null, root
        , (android.widget.ImageView) bindings[2], (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1], (android.widget.TextView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that invalidateAll and executeBindings use, so it sees
   * their latest value.
   */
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
