package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class EffectItemBinding extends IconTextsBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at -1, so hasPendingBindings() would report true even before the constructor's call to invalidateAll() sets it to 1.
   */
  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.ivEffect, 1);
    viewIdIndexMap.put(R.ViewIds.tvName, 2);
    viewIdIndexMap.put(R.ViewIds.tvCount, 3);
    viewIdIndexMap.put(R.ViewIds.tvUse, 4);
  }

  public EffectItemBinding(View _root) {
    // 5 means slot 0 plus the four mapped slots 1 to 4.
    this(_root, ViewDataBinding.mapBindings(_root, 5, null, viewIdIndexMap));
  }

  private EffectItemBinding(View _root, Object[] _bindings) {
    // tvCount in slot 3 is passed before tvName in slot 2. All three TextView casts share a type,
    // so a swapped index still compiles.
    super(null, _root, (ImageView) _bindings[1], (TextView) _bindings[3], (TextView) _bindings[2], (TextView) _bindings[4]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.ViewIds.dataBinding, this);
    // invalidateAll() is called only after the views and both tags are in place.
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
    return false;
  }
}
