/*
 * Binds a layout of three groups, each mapped as a container, an image and a text, under a
 * ConstraintLayout root, with no variables to bind. The constructor maps ten slots and passes the
 * superclass only the three images, at indices 8, 5 and 2. That is the reverse of their order in
 * viewIdToIndex. It then clears the root's tag, tags the view with this binding and marks it
 * dirty. executeBindings() only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ScaleModeBinding extends ThreeImageBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.lLNone,1);
    viewIdToIndex.put(R.id.ivNone,2);
    viewIdToIndex.put(R.id.tvNone,3);
    viewIdToIndex.put(R.id.lLFit,4);
    viewIdToIndex.put(R.id.ivFit,5);
    viewIdToIndex.put(R.id.tvFit,6);
    viewIdToIndex.put(R.id.lLFill,7);
    viewIdToIndex.put(R.id.ivFill,8);
    viewIdToIndex.put(R.id.tvFill,9);
  }

  public long dirtyFlags = -1;
  public ScaleModeBinding(View view) {
    // Ten slots: index 0 for the root plus the nine ids put in viewIdToIndex.
    this(view, ViewDataBinding.mapBindings(view, 10, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private ScaleModeBinding(View view, Object[] bindings) {
    super(null, view, (ImageView) bindings[8],
      (ImageView) bindings[5],
      (ImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
