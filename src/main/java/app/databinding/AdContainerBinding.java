/*
 * Binds a card layout that holds an ad frame. The public constructor asks mapBindings for two
 * slots, passes the card in slot 1 to the superclass and keeps the frame from slot 0. A single
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class AdContainerBinding extends CardBinding {

  /**
   * Gives the card's id slot 1, so the slot count 2 passed to mapBindings leaves slot 0 for the
   * frame.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
   * to 1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout flAdContainer;

  static {
    sViewsWithIds.put(R.id.cvAdContainer, 1);
  }

  public AdContainerBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }

  private AdContainerBinding(View root, Object[] bindings) {
    super(null, root, (CardView) bindings[1]);
    this.flAdContainer = (FrameLayout) bindings[0];
    this.flAdContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
