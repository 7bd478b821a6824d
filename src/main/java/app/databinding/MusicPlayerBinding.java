/*
 * Binding for a player panel with a play-progress range bar, a cover, name and time texts, add and
 * favorite buttons, previous, play and next buttons, and a circular progress indicator. The public
 * constructor maps twelve view slots from the root, and the private one forwards eleven of them to
 * PreviewMusicLayoutBinding, clears the root layout tag, ties itself to the root view and calls
 * invalidateAll(). dirtyFlags changes only inside synchronized blocks: 1 means a rebind is
 * pending, and 0 means executeBindings() has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.RangeSeekBarContainer;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

public final class MusicPlayerBinding extends PreviewMusicLayoutBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.play_progress, 1);
    viewIdToIndex.put(R.ViewIds.ivCover, 2);
    viewIdToIndex.put(R.ViewIds.name, 3);
    viewIdToIndex.put(R.ViewIds.txCurrentTime, 4);
    viewIdToIndex.put(R.ViewIds.duration, 5);
    viewIdToIndex.put(R.ViewIds.btn_add, 6);
    viewIdToIndex.put(R.ViewIds.ivFavorite, 7);
    viewIdToIndex.put(R.ViewIds.cpPlay, 8);
    viewIdToIndex.put(R.ViewIds.ivPlayOrPause, 9);
    viewIdToIndex.put(R.ViewIds.ivPrevious, 10);
    viewIdToIndex.put(R.ViewIds.ivNext, 11);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public MusicPlayerBinding(final View root) {
    // Twelve slots: 0 for the root ConstraintLayout and 1 to 11 for the ids in viewIdToIndex.
    this(root, ViewDataBinding.mapBindings(root, 12, null, viewIdToIndex));
  }

  private MusicPlayerBinding(final View root, final Object[] bindings) {
    // Arguments follow the superclass parameters, not the slot order: btn_add (6), cpPlay (8),
    // duration (5), ivCover (2), ivFavorite (7), ivNext (11), ivPlayOrPause (9), ivPrevious (10),
    // name (3), play_progress (1), txCurrentTime (4).
    super(null, root, ((TextView) bindings[6]), ((CircularProgressIndicator) bindings[8]), ((TextView) bindings[5]), ((ImageView) bindings[2]), ((ImageView) bindings[7]), ((ImageView) bindings[11]), ((ImageView) bindings[9]), ((ImageView) bindings[10]), ((TextView) bindings[3]), ((RangeSeekBarContainer) bindings[1]), ((TextView) bindings[4]));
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
    // requestRebind() runs only after the lock is released, so the flag is already 1 when it starts.
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
