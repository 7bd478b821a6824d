/*
 * Binds a layout of two images and a RecyclerView under a ConstraintLayout root, with no variables
 * to bind. The constructor maps four slots and hands the superclass the image at index 1 and the
 * RecyclerView at index 3. ivLogo at index 2 is mapped but not passed on. It then clears the
 * root's tag and tags the view with this binding, leaving executeBindings() only dirtyFlags to
 * reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class HomeListBinding extends ImageRecyclerBinding3 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.ivBack,1);
    viewIdToIndex.put(R.id.ivLogo,2);
    viewIdToIndex.put(R.id.recyclerView,3);
  }

  /**
   * Every bit starts set; invalidateAll() in the constructor narrows it to 0x1.
   */
  public long dirtyFlags = -1;
  public HomeListBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdToIndex));
  }

  // bindings holds the mapped views at the indices of viewIdToIndex, the root layout at 0
  private HomeListBinding(View view, Object[] bindings) {
    super(null, view, (ImageView) bindings[1],
      (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Sets bit 0 so hasPendingBindings() reports the new binding as pending.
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
