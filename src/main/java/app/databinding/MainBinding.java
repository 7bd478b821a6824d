/*
 * Binds a screen with a tab row, a pager, image and text views and two frame layouts. The public
 * constructor maps nine ids into a ten-slot array, and the private one casts the slots and passes
 * eight of them to the superclass in that class's parameter order. No data is bound, so the dirty
 * flag only signals a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

public final class MainBinding extends FragmentStockMediaBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // These slot numbers are the array indices the constructor casts below; moving one here means
    // moving the matching cast there too.
    sparseIntArray.put(R.id.lLTabLayout, 1);
    sViewsWithIds.put(R.id.ivPixabay, 2);
    sViewsWithIds.put(R.id.tvGreenScreen, 3);
    sViewsWithIds.put(R.id.rlVidma, 4);
    sViewsWithIds.put(R.id.ivVidma, 5);
    sViewsWithIds.put(R.id.ivVidmaNew, 6);
    sViewsWithIds.put(R.id.flAdView, 7);
    sViewsWithIds.put(R.id.pager, 8);
    sViewsWithIds.put(R.id.flLoading, 9);
  }
  
  public MainBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
  }
  
  private MainBinding(View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 7 (flAdView) comes
    // before slot 9 (flLoading). Both are FrameLayout, so swapping them would still compile and
    // wire the wrong view.
    super(null, root, (FrameLayout)bindings[7], (FrameLayout)bindings[9], (AppCompatImageView)bindings[2], (ImageView)bindings[5], (ImageView)bindings[6], (ViewPager2)bindings[8], (RelativeLayout)bindings[4], (TextView)bindings[3]);
    // The tab layout is type-checked but not kept as a field
    LinearLayoutCompat tabLayout = (LinearLayoutCompat)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Changes dirtyFlags from -1 to 2 and requests a rebind; the scheduled executeBindings then
    // resets it to 0.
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
      // Sets 2, not the 1 most bindings here use. hasPendingBindings() only tests for nonzero, so either value
      // leaves work pending.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
