/*
 * Binds a download progress layout by finding the progress indicator, progress text and close
 * button with mapBindings, handing them to the superclass, and registering on the root. The
 * bindings carry no data, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

public final class DownloadProgressBinding2 extends ProgressBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pbDownload, 1);
    sViewsWithIds.put(R.id.tvProgress, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
  }

  /**
   * -1 marks every bit dirty from construction, and invalidateAll then sets it to 1. Either value
   * makes hasPendingBindings true until executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public DownloadProgressBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private DownloadProgressBinding2(View root, Object[] bindings) {
    // The array size 4 is slot 0 plus ids 1 to 3.
    // Slots are passed in the superclass's parameter order, not numeric order: close button (3),
    // indicator (1), then text (2).
    super(null, root, (ImageView) bindings[3], (CircularProgressIndicator) bindings[1],
        (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding return this instance for
    // the same view instead of building another.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
