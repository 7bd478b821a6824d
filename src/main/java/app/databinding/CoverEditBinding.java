package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class CoverEditBinding extends TabPagerBinding {
  /**
   * Maps eleven view ids to slots 1 to 11, with each slot used once.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at 0, and this constructor never calls invalidateAll(), so hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.iv_cancel, 1);
    viewIdIndexMap.put(R.ViewIds.iv_confirm, 2);
    viewIdIndexMap.put(R.ViewIds.tab_layout, 3);
    viewIdIndexMap.put(R.ViewIds.vpCover, 4);
    viewIdIndexMap.put(R.ViewIds.recover, 5);
    viewIdIndexMap.put(R.ViewIds.iv, 6);
    viewIdIndexMap.put(R.ViewIds.tv_cover, 7);
    viewIdIndexMap.put(R.ViewIds.lLTxt, 8);
    viewIdIndexMap.put(R.ViewIds.tvAddTxt, 9);
    viewIdIndexMap.put(R.ViewIds.lLSticker, 10);
    viewIdIndexMap.put(R.ViewIds.flLoading, 11);
  }

  /**
   * lLTxt, recover and lLSticker are all LinearLayout, and ivCancel and ivConfirm are both
   * ImageView. Swapped arguments of the same type still compile, so the order must stay aligned
   * with the superclass.
   */
  public CoverEditBinding(Object _bindingComponent, View _root, FrameLayout frameLoading,
      ImageView ivCancel, ImageView ivConfirm, LinearLayout lLTxt, LinearLayout recover,
      ConstraintLayout coverLayout, LinearLayout lLSticker, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, frameLoading, ivCancel, ivConfirm, lLTxt, recover, coverLayout, lLSticker, tabLayout, viewPager);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reads the flag under the lock used by executeBindings() and invalidateAll(). It returns true for any nonzero value, not
   * only 1.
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
