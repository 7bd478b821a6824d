package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.CustomStickerContainer;

public final class StickerContainerBinding extends StickerContainerBinding2 {
  /**
   * Starts at 0, not -1. Only invalidateAll() sets it, to 1, and the constructor does not call invalidateAll().
   */
  public long dirtyFlags;
  
  public StickerContainerBinding(Object bindingComponent, View root, CustomStickerContainer container) {
    super(bindingComponent, root, container);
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
