package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class BannerImageBinding extends ImageItemBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.ivBanner, 1);
  }

  public BannerImageBinding(View _root) {
    // 2 means slot 0 plus ivBanner at slot 1. The private constructor reads only those two slots.
    this(_root, ViewDataBinding.mapBindings(_root, 2, null, viewIdIndexMap));
  }

  private BannerImageBinding(View _root, Object[] _bindings) {
    super(null, _root, (ImageView) _bindings[1]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // The keyed dataBinding tag is independent of the plain tag just cleared on slot 0.
    _root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reads the flag under the same lock that executeBindings() and invalidateAll() use to write it. The result is returned
   * after the lock is released.
   */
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
    return false;
  }
}
