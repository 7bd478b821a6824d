/*
 * Binds a seven-slot view tree. The static table assigns the slots, ViewDataBinding.mapBindings
 * fills them from the root view, and the private constructor casts four of them for the
 * superclass. A dirtyFlags word, guarded by the binding's lock, marks pending work, and
 * executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class FavoriteAudioBinding extends ListLoadingBinding {
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  
  /**
   * Is -1 at creation, so the binding counts as pending until the first executeBindings.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Indices 1 to 6 must stay below the slot count of 7 given to ViewDataBinding.mapBindings. Index 0 has no entry and
    // is the slot cast to ConstraintLayout.
    viewIndexMap.put(R.ViewIds.title_layout, 1);
    viewIndexMap.put(R.ViewIds.title, 2);
    viewIndexMap.put(R.ViewIds.ivClose, 3);
    viewIndexMap.put(R.ViewIds.rvFavoriteAudio, 4);
    viewIndexMap.put(R.ViewIds.loading, 5);
    viewIndexMap.put(R.ViewIds.tvEmpty, 6);
  }
  
  public FavoriteAudioBinding(View paramView) {
    this(paramView, ViewDataBinding.mapBindings(paramView, 7, null, viewIndexMap));
  }
  
  private FavoriteAudioBinding(View paramView, Object[] paramArrayOfObject) {
    // Slot 3 (ivClose) must be an ImageView, slot 5 (loading) a ProgressBar, slot 4
    // (rvFavoriteAudio) a RecyclerView and slot 6 (tvEmpty) a TextView; if the view at one of
    // these ids has another type, the cast throws ClassCastException.
    super(null, paramView, (ImageView)paramArrayOfObject[3], (ProgressBar)paramArrayOfObject[5], (RecyclerView)paramArrayOfObject[4], (TextView)paramArrayOfObject[6]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    // Called after the tag is set, so the binding is fully attached when invalidateAll() reaches requestRebind().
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
    // Called outside the synchronized block, so the lock is not held while the rebind is
    // requested.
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
