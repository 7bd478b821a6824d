/*
 * Binds a filter item layout to a FilterItemState. The item's name fills the text view, and
 * whether the archive needs a download sets the animation view's visibility and is passed, with
 * the overlay view, to c_2.G0. invalidateAll sets bit 0x2, and executeBindings updates the views
 * only when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reflect.ViewExtensions;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import com.vidma.editor.R;

public final class VipLabelBinding2 extends FilterItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 4 to 6 are found by id; slots 1 to 3, which the constructor casts to a text view,
    // an overlay view and an animation view, have no entry here.
    sViewsWithIds.put(R.id.spLine, 4);
    sViewsWithIds.put(R.id.ivIcon, 5);
    sViewsWithIds.put(R.id.ivVip, 6);
  }

  public long mDirtyFlags = -1L;

  public VipLabelBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }

  private VipLabelBinding2(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[5], (VipLabelImageView) bindings[6],
        (RelativeLayout) bindings[4], (TextView) bindings[1], (LottieAnimationView) bindings[3],
        (View) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // These three views are the ones executeBindings updates, and their tags are cleared in the
    // same way as the root's.
    this.nameText.setTag(null);
    this.animationView.setTag(null);
    this.overlayView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change flagged during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FilterItemState filterItem = this.filterItem;
    // Bits 0x1 and 0x2 gate every read below. For example, after invalidateAll dirtyFlags is 2, 2
    // & 3 is 2, and the views are refreshed.
    long changedFlags = dirtyFlags & 0x3L;
    // 0 equals View.VISIBLE, so the animation view stays visible only when needsDownload returns
    // true.
    int animationViewVisibility = 0;
    String itemNameText = null;
    boolean filterArchiveNeedsDownload;

    if (changedFlags != 0) {
      FilterItem item;
      VfxArchive filterArchive;
      // A null filterItem leaves item and archive null, so the name becomes null and needsDownload
      // counts as false, which hides the animation view.
      if (filterItem != null) {
        // read filterItem.item
        item = filterItem.item;
        // read filterItem.archive
        filterArchive = filterItem.archive;
      } else {
        filterArchive = null;
        item = null;
      }
      if (item != null) {
        // read item.name
        itemNameText = item.name;
      }
      if (filterArchive != null) {
        // read filterArchive.needsDownload()
        filterArchiveNeedsDownload = filterArchive.needsDownload();
      } else {
        filterArchiveNeedsDownload = false;
      }
      if (changedFlags != 0) {
        // Bits 0x8 and 0x4 record which branch was taken; the view update below tests only 0x3.
        if (filterArchiveNeedsDownload) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // read filterArchive.needsDownload() ? View.VISIBLE : View.GONE
      if (!filterArchiveNeedsDownload) {
        animationViewVisibility = View.GONE;
      }
    } else {
      filterArchiveNeedsDownload = false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensions.bindText(this.nameText, itemNameText);
      this.animationView.setVisibility(animationViewVisibility);
      com.bumptech.glide.c_2.G0(this.overlayView, filterArchiveNeedsDownload);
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
