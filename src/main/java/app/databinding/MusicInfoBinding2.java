/*
 * Binding for a block of three text views. Building it from a root view maps the views, forwards
 * the artist, link and music text views to ThreeTextBinding2, clears the root layout's tag,
 * records the binding on the root view and sets the dirty flag to 1 through invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class MusicInfoBinding2 extends ThreeTextBinding2 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.tvMusic, 1);
    viewIdToIndex.put(R.ViewIds.tvArtist, 2);
    viewIdToIndex.put(R.ViewIds.tvLink, 3);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public MusicInfoBinding2(final View root) {
    // Four slots: the root ConstraintLayout at 0, then tvMusic, tvArtist and tvLink at 1, 2 and 3.
    this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdToIndex));
  }

  private MusicInfoBinding2(final View root, final Object[] bindings) {
    // The superclass gets slots in the order 2, 3, 1: artist, link, music.
    super(null, root, ((TextView) bindings[2]), ((TextView) bindings[3]),
        ((TextView) bindings[1]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();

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

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
