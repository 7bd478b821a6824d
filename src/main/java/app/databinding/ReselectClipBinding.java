/*
 * Binding for a reselect-clip panel. Its view references (a mask, a root, a customize frame, two
 * lines and four text views) are all passed in and forwarded unchanged to PanelBinding. Only a
 * dirty flag is tracked: invalidateAll sets it to 1 and requests a rebind, executeBindings clears
 * it, and r never reports a change. The flag starts at 0 and the constructor does not invalidate,
 * so hasPendingBindings is false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ReselectClipBinding extends PanelBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Maps view ids to slot indexes 1 to 8; the constructor in this class gets its views as
    // arguments rather than through this table.
    sViewsWithIds.put(R.id.bgMask, 1);
    sViewsWithIds.put(R.id.tvReselectClip, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.flCustomize, 4);
    sViewsWithIds.put(R.id.tvCustomize, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.tvExit, 7);
    sViewsWithIds.put(R.id.tvCancel, 8);
  }

  public ReselectClipBinding(@Nullable Object bindingComponent, @NonNull View root, @Nullable View bgMask,
      @Nullable ConstraintLayout clRoot, @Nullable FrameLayout flCustomize, @Nullable View line1,
      @Nullable View line2, @Nullable TextView tvReselectClip, @Nullable TextView tvCustomize,
      @Nullable TextView tvExit, @Nullable TextView tvCancel) {
    super(bindingComponent, root, bgMask, clRoot, flCustomize, line1, line2, tvReselectClip, tvCustomize, tvExit, tvCancel);
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
