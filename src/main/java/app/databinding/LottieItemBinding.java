/*
 * Binds a layout holding an animation view and a description text: the public constructor maps
 * both by id, and the private one checks their types and registers the binding on the root view.
 * Nothing is kept in fields, and dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vidma.editor.R;

public final class LottieItemBinding extends ViewBindingBase2 {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    // Slots 1 and 2 go to the animation and description views, and slot 0 is the root layout.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.lottie_animation, 1);
    sViewsWithIds.put(R.id.tvDesc, 2);
  }
  
  public LottieItemBinding(View root) {
    // Size 3 covers the root plus the two mapped ids.
    this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }
  
  private LottieItemBinding(View root, Object[] bindings) {
    super(root, 0, null);
    // Views are type-checked but not kept as fields
    LottieAnimationView animationView = (LottieAnimationView)bindings[1];
    TextView descText = (TextView)bindings[2];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Stores the binding on the root under R.id.dataBinding, where data binding's lookup from a
    // view finds it.
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 1, so hasPendingBindings() reports pending work.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // Nothing is bound from data, so executeBindings() only clears the flags.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
