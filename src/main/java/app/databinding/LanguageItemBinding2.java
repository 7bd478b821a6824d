/*
 * Binds a one-text list item that has no bound values. The public constructor finds the text by id
 * via mapBindings, passes it to the base binding, tags the root and marks it dirty.
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class LanguageItemBinding2 extends LayoutItemLanguageBinding {

  public static final SparseIntArray languageIdMap;

  /**
   * Starts at -1, so it reads as pending until the constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  static {
    languageIdMap = new SparseIntArray();
    languageIdMap.put(R.id.tvLanguage, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  public LanguageItemBinding2(View root) {
    // The array has 2 slots: slot 0 is the root ConstraintLayout and slot 1 is the view mapped to
    // index 1 in languageIdMap.
    this(root, ViewDataBinding.mapBindings(root, 2, null, languageIdMap));
  }
  private LanguageItemBinding2(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
