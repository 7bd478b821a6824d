/*
 * Binds a tool item layout: a new-tool badge image, a tool icon, a Lottie animation view and a
 * name text, plus a second ConstraintLayout, all under a ConstraintLayout root. mapBindings fills
 * six slots, with slot 0 holding the root. The private constructor passes slots 2 to 5 to the
 * superclass, keeps slot 1 as a local, tags the root and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ToolItemBinding extends ImageLottieBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTool, 1);
    sViewsWithIds.put(R.id.ivNewTool, 2);
    sViewsWithIds.put(R.id.ivTool, 3);
    sViewsWithIds.put(R.id.lavTool, 4);
    sViewsWithIds.put(R.id.tvTool, 5);
  }

  public ToolItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
  }

  private ToolItemBinding(View root, Object[] bindings) {
    // The count 6 is one past the highest slot, so adding an id means raising it.
    // Arguments follow the superclass parameter order, not slot order.
    super(null, root
        , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[4], (android.widget.TextView) bindings[5]
        );
    // Slot 1 is only cast, not stored, so the superclass offers no field for it.
    androidx.constraintlayout.widget.ConstraintLayout toolLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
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
    // Always false: with only a default case, no local field id is handled.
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
