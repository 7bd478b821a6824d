/*
 * Binds a music trim layout: a range seek bar container, a play button image and five text views
 * under a ConstraintLayout root. mapBindings fills eight slots, with slot 0 holding the root. The
 * private constructor casts them in the superclass parameter order, tags the root and marks the
 * binding dirty. No variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class MusicTrimBinding extends RangeSeekBinding {

  /**
   * Each value is the slot the view lands in, and the private constructor reads slots by these
   * numbers, so changing one means changing its cast too.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSelectDuration, 1);
    sViewsWithIds.put(R.id.play_progress, 2);
    sViewsWithIds.put(R.id.btn_play, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.txCurrentTime, 5);
    sViewsWithIds.put(R.id.duration, 6);
    sViewsWithIds.put(R.id.btn_add, 7);
  }

  public MusicTrimBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private MusicTrimBinding(View root, Object[] bindings) {
    // The count 8 is one past the highest slot.
    // The slot order 7, 3, 6, 4, 2, 1, 5 matches the superclass parameters. Reordering the casts
    // would hand views to the wrong fields or fail a cast.
    super(null, root
        , (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]
        , (com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the flags at 0x1 after the all-ones initializer, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
