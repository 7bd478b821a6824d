/*
 * Binding for a rename panel with an edit text and image views; it takes its views ready-made from
 * the caller instead of mapping them from a root. No data is bound, so dirtyFlags only records
 * whether invalidateAll has asked for a rebind that executeBindings has not yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class PhotoRenameBinding extends EditTextPanelBinding {
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
   */
  public long dirtyFlags;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.ivPhoto, 1);
    sViewsWithIds.put(R.id.ivDone, 2);
    sViewsWithIds.put(R.id.renameContainer, 3);
    sViewsWithIds.put(R.id.fdEditorView, 4);
    sViewsWithIds.put(R.id.fdDeleteView, 5);
  }
  
  /**
   * Views pass straight to EditTextPanelBinding in parameter order. This constructor does no tag
   * setup and no invalidateAll, so the binding is not registered on the root here.
   */
  public PhotoRenameBinding(Object bindingComponent, View root, ConstraintLayout layout, EditText text, AppCompatImageView imageView, RoundedImageView roundedImageView) {
    super(bindingComponent, root, layout, text, imageView, roundedImageView);
  }
  
  @Override
  public final void executeBindings() {
    // Nothing is bound from data, so executeBindings() only clears the pending flags.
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
