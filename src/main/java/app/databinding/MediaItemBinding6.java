/*
 * Concrete binding for a media grid item that maps a seven-slot array and shows a media entry's
 * duration, selected index and enabled state. The constructor keeps the duration text view itself,
 * clears the mapped views' tags and calls invalidateAll. executeBindings takes and clears the
 * dirty bits under the lock, reads the inherited mediaInfo and enabled values, and passes the
 * derived values to the duration, title and background views through helper calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.media.editorbase.base.MediaInfo;
import app.reflect.ViewExtensions;
import com.vidma.editor.R;

public final class MediaItemBinding6 extends MediaInfoBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.ivIcon, 4);
    sViewsWithIds.put(R.ViewIds.vLayer, 5);
    sViewsWithIds.put(R.ViewIds.ivPreview, 6);
  }
  public final TextView durationText;

  /**
   * executeBindings updates the duration views when any bit of 0x5 is set, and the title and
   * background views when any bit of 0x7 is set.
   */
  public long mDirtyFlags = -1;
  /** Variable selectionState: the album's selection, set by the album list. */
  public Object mSelectionState;
  public MediaItemBinding6(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }
  private MediaItemBinding6(View root, Object[] bindings) {
    super(null, root, 
    (ImageView) bindings[4], 
    (ImageView) bindings[6], 
    (TextView) bindings[2], 
    (View) bindings[5], 
    (View) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 3 is the one mapped view the base constructor does not take, so this class keeps it as
    // durationText.
    this.durationText = (TextView) bindings[3];
    this.durationText.setTag(null);
    this.tvTitle.setTag(null);
    this.vBackground.setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean r(int localFieldId, int variableId, Object variable) {
      return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MediaInfo fMediaInfo = this.mediaInfo;
    Boolean fEnabled = this.enabled;

    boolean mediaInfoMediaType0 = false;
    String durationDesc = null;
    boolean enabledValue = false;
    int fMediaInfoSelectedIndex = 0;

    // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, which is non-zero,
    // so both the duration block and the title/background block run.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
            // a missing media info counts as media type 0
            int mediaType = 0;
            if (fMediaInfo != null) {
                durationDesc = fMediaInfo.getDurationDesc();
                mediaType = fMediaInfo.getMediaType();
            }
            mediaInfoMediaType0 = mediaType == 0;
        }

        if (fMediaInfo != null) {
            // With no media info the index stays 0, and safeUnbox turns a null enabled value into
            // false, so the helper calls still receive defined arguments.
            fMediaInfoSelectedIndex = fMediaInfo.getSelectedIndex();
        }
        enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(fEnabled);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewExtensions.setText(this.durationText, durationDesc);
        com.bumptech.glide.c_2.G0(this.durationText, mediaInfoMediaType0);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        com.bumptech.glide.c_2.P0(this.tvTitle, fMediaInfoSelectedIndex, enabledValue);
        com.bumptech.glide.c_2.Q0(this.vBackground, enabledValue, fMediaInfoSelectedIndex);
    }
  }
}
