/*
 * Binds a media clip cell to a MediaInfo and a selected flag held by MediaClipBaseBinding. The
 * constructor gathers seven views through mapBindings, clears their lookup tags and calls
 * invalidateAll. executeBindings then reads the dirty bits, pulls values from MediaInfo only for
 * the groups whose bits are set, and pushes them to the views. Bit 0x4 lies in both masks, so a
 * full invalidation refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.reflect.ViewExtensions;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.vidma.editor.R;

public final class MediaClipBinding extends MediaClipBaseBinding {

  public static final SparseIntArray sViewsWithIds;
  public final View mboundView1;
  public final TextView mboundView3;
  /**
   * Starts at -1, then the constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.vLayer, 5);
    sViewsWithIds.put(R.id.ivPreview, 6);
  }

  public MediaClipBinding(View root) {
    // Slots 4 to 6 come from the ids in sViewsWithIds. Slots 0 to 3 have no id entry and are still
    // filled by mapBindings.
    this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }

  private MediaClipBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[2]
        , (View) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.indexBadge.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made during the rest of this
      // method sets fresh bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MediaInfo mediaInfo = mMediaInfo;
    Boolean selected = mSelected;
    String mediaInfoDurationDesc = null;
    boolean mediaInfoMediaTypeIsZero = false;
    int mediaInfoMediaType = 0;
    int mediaInfoSelectedIndex = 0;
    boolean selectedUnboxed = false;

    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
                if (mediaInfo != null) {
                    mediaInfoDurationDesc = mediaInfo.getDurationDesc();
                    mediaInfoMediaType = mediaInfo.getMediaType();
                }
                // With a null mediaInfo the type stays 0, so this is true and the duration text
                // stays null.
                mediaInfoMediaTypeIsZero = mediaInfoMediaType == 0;
        }
        if (mediaInfo != null) {
            mediaInfoSelectedIndex = mediaInfo.getSelectedIndex();
        }
        // safeUnbox turns a null Boolean into false.
        selectedUnboxed = ViewDataBinding.safeUnbox(selected);
    }
    // For example, flags of 0x2 pass this test but not the 0x5 test, so only the two selection
    // calls run and the duration text is left as it was.
    if ((dirtyFlags & 0x7L) != 0) {
        com.bumptech.glide.c_2.Q0(this.mboundView1, selectedUnboxed, mediaInfoSelectedIndex);
        com.bumptech.glide.c_2.P0(this.indexBadge, mediaInfoSelectedIndex, selectedUnboxed);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewExtensions.bindText(this.mboundView3, mediaInfoDurationDesc);
        com.bumptech.glide.c_2.G0(this.mboundView3, mediaInfoMediaTypeIsZero);
    }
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
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
