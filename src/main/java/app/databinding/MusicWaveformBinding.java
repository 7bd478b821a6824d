package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.vidma.editor.R;

public final class MusicWaveformBinding extends WaveformBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at 0, and this constructor does not call invalidateAll(), so hasPendingBindings() returns false until invalidateAll() runs.
   */
  public long dirtyFlags;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.leftPlaceholder, 1);
    viewIdIndexMap.put(R.ViewIds.waveView, 2);
    viewIdIndexMap.put(R.ViewIds.rightPlaceholder, 3);
  }

  /**
   * leftPlaceholder and rightPlaceholder are both Space. Swapping them compiles, so their order
   * must keep matching the superclass.
   */
  public MusicWaveformBinding(Object _bindingComponent, View _root, Space leftPlaceholder,
      Space rightPlaceholder, RelativeLayout containerLayout, CustomWaveformView waveView) {
    super(_bindingComponent, _root, leftPlaceholder, rightPlaceholder, containerLayout, waveView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets the flag to 1 under the lock. requestRebind() is then called after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    return false;
  }
}
