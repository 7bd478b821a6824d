/*
 * Binding for an item made of an image and a name text inside a ConstraintLayout; the constructor
 * forwards them unchanged to ImageTextBinding2. A single dirtyFlags value, guarded by the instance
 * lock, records whether invalidateAll() has been called since the last executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PicNameBinding extends ImageTextBinding2 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slot 1 is iv_pic and slot 2 is tv_name; slot 0 has no entry in the table.
    viewIdToIndex.put(R.ViewIds.iv_pic, 1);
    viewIdToIndex.put(R.ViewIds.tv_name, 2);
  }

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  public PicNameBinding(final Object component, final View root, final ConstraintLayout item,
      final ImageView image, final TextView text) {
    super(component, root, item, image, text);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false whatever it is passed.
   */
  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
