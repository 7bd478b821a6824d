/*
 * Binds a three-slot view tree through ViewDataBinding.mapBindings and gives only the
 * LottieAnimationView to the superclass. The one piece of state it keeps is dirtyFlags, read and
 * written under the binding's lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vidma.editor.R;

public final class LottieMessageBinding extends LottieAnimBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Begins at -1, which hasPendingBindings reads as pending.
   */
  public long dirtyFlags = -1L;
  
  static {
    // The slot count 3 passed to ViewDataBinding.mapBindings must exceed the highest index here, which is 2.
    viewIndexMap.put(R.ViewIds.ivAnimation, 1);
    viewIndexMap.put(R.ViewIds.tv_msg, 2);
  }
  
  public LottieMessageBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 3, null, viewIndexMap));
  }
  
  private LottieMessageBinding(View paramView, Object[] paramArrayOfObject) {
    // Slot 1 (ivAnimation) must be a LottieAnimationView or the cast throws ClassCastException;
    // slot 2 is not passed on.
    super(null, paramView, (LottieAnimationView)paramArrayOfObject[1]);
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
      // Marks the binding dirty with 1, so hasPendingBindings() reports true until executeBindings() resets it to 0.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  /**
   * Returns false for every argument.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
