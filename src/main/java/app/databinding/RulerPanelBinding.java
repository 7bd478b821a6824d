package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.vidma.editor.R;

public final class RulerPanelBinding extends FragmentTransformSizeBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Has no initializer, so it starts at 0 and hasPendingBindings() returns false until invalidateAll() runs; the constructor
   * does not call invalidateAll().
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wheelView, 1);
    sViewsWithIds.put(R.id.tvValue, 2);
  }

  public RulerPanelBinding(Object bindingComponent, View root, ConstraintLayout clRoot,
      TextView tvTitle, AdjustRulerView rulerView) {
    super(bindingComponent, root, clRoot, tvTitle, rulerView);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /**
   * invalidateAll() sets only bit 0x1; executeBindings() clears every bit regardless of which were set.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
