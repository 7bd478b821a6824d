/*
 * Binds the transition panel. The root is mapped once by view id into a nine-slot array, and eight
 * slots are cast to their view types and passed to the superclass. The binding then tags the root
 * with itself and marks itself dirty. A rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

public final class TransitionBinding extends SpeedPanelBinding3 {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.iv_cancel, 1);
    viewIdIndexMap.put(R.ViewIds.iv_confirm, 2);
    viewIdIndexMap.put(R.ViewIds.rvCategories, 3);
    viewIdIndexMap.put(R.ViewIds.rvTransition, 4);
    viewIdIndexMap.put(R.ViewIds.duration, 5);
    viewIdIndexMap.put(R.ViewIds.tvDuration, 6);
    viewIdIndexMap.put(R.ViewIds.barDuration, 7);
    viewIdIndexMap.put(R.ViewIds.tvApplyAll, 8);
  }

  public TransitionBinding(View _root) {
    // Nine slots cover the eight mapped indices, 1 to 8, plus slot 0, which is cast to
    // ConstraintLayout below.
    this(_root, ViewDataBinding.mapBindings(_root, 9, null, viewIdIndexMap));
  }

  private TransitionBinding(View _root, Object[] _bindings) {
    // Argument order follows the superclass, not the map: barDuration (slot 7) comes first and
    // tvDuration (slot 6) last. A new id therefore needs both a map entry and a place in this
    // call.
    super(null, _root, (SeekBar) _bindings[7], (TextView) _bindings[5], (ImageView) _bindings[1], (ImageView) _bindings[2], (RecyclerView) _bindings[3], (RecyclerView) _bindings[4], (ExpandAnimationView) _bindings[8], (TextView) _bindings[6]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    // Returns false for every argument.
    return false;
  }
}
