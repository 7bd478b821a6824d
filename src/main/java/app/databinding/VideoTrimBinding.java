/*
 * Binds an eight-slot view tree. A static table maps ids to slots, ViewDataBinding.mapBindings
 * fills them from the root view, and the private constructor casts six of them for the superclass,
 * including the custom VideoTrimTrackContainer and ClipTrimUEView. A lock-guarded dirtyFlags word
 * records pending work: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer;
import com.vidma.editor.R;

public final class VideoTrimBinding extends FragmentTemplateVideoTrimBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Is -1 at creation, so hasPendingBindings is true until executeBindings runs.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Eight slots (0 to 7) are requested from ViewDataBinding.mapBindings, one more than the highest index here.
    viewIndexMap.put(R.ViewIds.iv_cancel, 1);
    viewIndexMap.put(R.ViewIds.iv_confirm, 2);
    viewIndexMap.put(R.ViewIds.trackContainer, 3);
    viewIndexMap.put(R.ViewIds.videoTrimUEView, 4);
    viewIndexMap.put(R.ViewIds.llTime, 5);
    viewIndexMap.put(R.ViewIds.tvTimeDetail, 6);
    viewIndexMap.put(R.ViewIds.tvTimeDuration, 7);
  }
  
  public VideoTrimBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 8, null, viewIndexMap));
  }
  
  private VideoTrimBinding(View paramView, Object[] paramArrayOfObject) {
    // In superclass argument order, slots 1 (iv_cancel) and 2 (iv_confirm) become ImageViews, 3 a
    // VideoTrimTrackContainer, 6 and 7 TextViews, and 4 a ClipTrimUEView. Slot 5 (llTime) is not
    // passed on. A type mismatch at any of these slots throws ClassCastException.
    super(null, paramView, (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (VideoTrimTrackContainer)paramArrayOfObject[3], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[7], (ClipTrimUEView)paramArrayOfObject[4]);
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
    requestRebind();
  }
  
  /**
   * Returns false for any arguments.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
