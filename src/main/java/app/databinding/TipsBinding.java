/*
 * Binds a layout with a tips panel, a title, a tips text, two option texts and a close icon. The
 * public constructor maps six ids into a seven-slot array; the private one keeps only the tips
 * panel (slot 1) through the superclass and type-checks the other five views, then drops them. No
 * data is bound, so dirtyFlags only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TipsBinding extends MainGuideLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slots 1 to 6 follow this order. The constructor casts slot 1 to ConstraintLayout and slots 2
    // to 6 to AppCompat views, so a type change in the layout breaks at construction.
    sparseIntArray.put(R.id.tipsLayout, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvTips, 3);
    sViewsWithIds.put(R.id.tvKeepOriginal, 4);
    sViewsWithIds.put(R.id.tvShorten, 5);
    sViewsWithIds.put(R.id.ic_close, 6);
  }
  
  public TipsBinding(View root) {
    // Size 7 is the root plus the six ids.
    this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }
  
  private TipsBinding(View root, Object[] bindings) {
    super(null, root, (ConstraintLayout)bindings[1]);
    // Views are type-checked but not kept as fields
    AppCompatImageView closeIcon = (AppCompatImageView)bindings[6];
    AppCompatTextView keepOriginalText = (AppCompatTextView)bindings[4];
    AppCompatTextView shortenText = (AppCompatTextView)bindings[5];
    AppCompatTextView tipsText = (AppCompatTextView)bindings[3];
    AppCompatTextView titleText = (AppCompatTextView)bindings[2];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Registering under R.id.dataBinding lets data binding's lookup from the root return this
    // object.
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 1, leaving work pending for hasPendingBindings().
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound from data, so executeBindings() only clears the flags.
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
