/*
 * Binds the audio trim layout. The public constructor maps the root's ids into a six-slot array,
 * casts the slots to their view types and hands them to the superclass. One dirty flag, guarded by
 * the instance lock, marks a pending rebind. Construction raises the flag, and executeBindings()
 * lowers it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.vidma.editor.R;

public final class AudioTrimBinding extends FragmentTemplateAudioTrimBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.iv_cancel, 1);
    viewIdIndexMap.put(R.ViewIds.iv_confirm, 2);
    viewIdIndexMap.put(R.ViewIds.trackContainer, 3);
    viewIdIndexMap.put(R.ViewIds.audioTrimUEView, 4);
    viewIdIndexMap.put(R.ViewIds.tvTimeDetail, 5);
  }

  public AudioTrimBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(_root, 6, null, viewIdIndexMap));
  }

  private AudioTrimBinding(View _root, Object[] _bindings) {
    // Slots are passed in the superclass's parameter order, not index order. Slot 4
    // (audioTrimUEView) comes first, so each cast must match both the map and that order.
    super(null, _root, (ClipTrimUEView) _bindings[4], (ImageView) _bindings[1], (ImageView) _bindings[2], (AudioTrimTrackContainer) _bindings[3], (TextView) _bindings[5]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // The tag lets code that holds only the root view find this binding.
    _root.setTag(R.ViewIds.dataBinding, this);
    // invalidateAll() runs only after the superclass has stored every view and both tags are set.
    invalidateAll();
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
