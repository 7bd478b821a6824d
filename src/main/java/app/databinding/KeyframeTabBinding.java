/*
 * Binds a tab layout with a name text and a keyframe image under a ConstraintLayout root, with no
 * variables to bind. The constructor maps three slots and passes the superclass the image at index
 * 2 before the text at index 1, the reverse of their index order. It then clears the root's tag,
 * tags the view with this binding and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class KeyframeTabBinding extends IconTextBinding6 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.tvTabName,1);
    viewIdToIndex.put(R.id.ivKeyframe,2);
  }

  /**
   * -1 sets all bits; the constructor's invalidateAll() replaces it with 0x1 before the
   * constructor returns.
   */
  public long dirtyFlags = -1;
  public KeyframeTabBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 3, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private KeyframeTabBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatImageView) bindings[2],
      (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing the flags to 0 is the whole pass; no view is written.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0, which hasPendingBindings() then reports as pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
