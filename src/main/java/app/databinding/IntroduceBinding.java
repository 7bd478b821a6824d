/*
 * Binds a nine-slot view tree. A static table maps each view id to a slot,
 * ViewDataBinding.mapBindings collects the views, and the private constructor casts seven of them
 * for the superclass. The only binding state is one dirtyFlags word under the object's lock, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

public final class IntroduceBinding extends PreviewPagerBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Is nonzero from the start (-1), so a new binding reports pending bindings.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Nine slots (0 to 8) are requested from ViewDataBinding.mapBindings, one more than the highest index here.
    viewIndexMap.put(R.ViewIds.introduceVideo, 1);
    viewIndexMap.put(R.ViewIds.ivAiImage, 2);
    viewIndexMap.put(R.ViewIds.topBarrier, 3);
    viewIndexMap.put(R.ViewIds.vpIntroduce, 4);
    viewIndexMap.put(R.ViewIds.ivPic, 5);
    viewIndexMap.put(R.ViewIds.flBlackCover, 6);
    viewIndexMap.put(R.ViewIds.tvContinue, 7);
    viewIndexMap.put(R.ViewIds.indicator, 8);
  }
  
  public IntroduceBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 9, null, viewIndexMap));
  }
  
  private IntroduceBinding(View paramView, Object[] paramArrayOfObject) {
    // Slots follow the superclass argument order, not index order. Slot 6 (flBlackCover) is cast
    // as FrameLayout, 8 (indicator) as LinearLayout and 1 (introduceVideo) as SurfaceView. Slots 2
    // (ivAiImage) and 5 (ivPic) become ImageViews, 7 (tvContinue) a TextView and 4 (vpIntroduce) a
    // ViewPager2. Slot 3 is not passed on.
    super(null, paramView, (FrameLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[8], (SurfaceView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[7], (ViewPager2)paramArrayOfObject[4]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Requested after leaving the synchronized block, so the lock is not held while the rebind is
    // requested.
    requestRebind();
  }
  
  /**
   * Returns false for all inputs.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
