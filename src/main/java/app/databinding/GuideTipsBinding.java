/*
 * Binds a five-view guide layout that has no bound values. The public constructor looks the views
 * up by id through mapBindings, hands them to GuideTipsBaseBinding, tags the root with this
 * binding and marks it dirty. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vidma.editor.R;

public final class GuideTipsBinding extends GuideTipsBaseBinding {

  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, with every bit set, but the constructor's invalidateAll overwrites it with 0x1
   * before any other use.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideTips, 1);
    sViewsWithIds.put(R.id.guideImg, 2);
    sViewsWithIds.put(R.id.guideTips2, 3);
    sViewsWithIds.put(R.id.guideImg2, 4);
    sViewsWithIds.put(R.id.tvNext, 5);
  }

  public GuideTipsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
  }

  private GuideTipsBinding(View root, Object[] bindings) {
    // The indices follow sViewsWithIds: 2 and 4 are the Lottie views, 1 and 3 the text views and 5
    // the last text. Slot 0, which has no id entry, is the root ConstraintLayout.
    super(null, root, (LottieAnimationView) bindings[2], (LottieAnimationView) bindings[4]
        , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]
        , (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
