/*
 * Shows a media item's name in one text view, read from the mediaInfo field the superclass holds,
 * whenever a rebind finds its flags dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.reflect.ViewExtensions;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.vidma.editor.R;

/**
 * Binds one item's name into a text view. invalidateAll() sets bit 1, and executeBindings() acts on bits 0 and 1.
 */
public final class MediaNameBinding extends MediaBaseBinding {
  public long dirtyFlags = -1L;
  
  public final TextView nameText;
  
  public MediaNameBinding(View root) {
    // No id table is passed and the size is 2, so slot 0 is the root and slot 1 is the name view
    // that mapBindings finds by itself.
    this(root, ViewDataBinding.mapBindings(root, 2, null, null));
  }
  
  private MediaNameBinding(View root, Object[] bindings) {
    super(root, 0, null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.nameText = (TextView)bindings[1];
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the -1 start value with 2, so the first executeBindings() finds 2 & 0x3 = 2 and writes the text.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and zeroing the flags in one locked step means an invalidateAll that lands after
      // this block sets them again and is not lost.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    MediaInfo mediaInfo = this.mediaInfo;
    long changed = flags & 0x3L;
    // For example, flags 4 give changed 0 and leave the text alone. Flags 2 with a null mediaInfo
    // give a null name, which is still passed to setText.
    String name = (changed != 0L && mediaInfo != null) ? mediaInfo.getName() : null;
    if (changed != 0L)
      ViewExtensions.setText(this.nameText, name); 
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
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
