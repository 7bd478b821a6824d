/*
 * Concrete binding for a filter list item that shows the filter's name and, while its effect
 * archive still needs downloading, an animated indicator plus one more view. The constructor maps
 * seven slots, hands the VIP label, the label text and two extra views to the base, clears their
 * tags, registers itself on the root and requests a rebind. executeBindings takes and clears the
 * dirty bits, reads the inherited boundItem as a FilterItemState, and, when any bit of 0x3 is set,
 * writes the name and the download state to the views.
 */
package app.databinding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reflect.ViewExtensions;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import com.vidma.editor.R;

public final class VipFilterItemBinding extends VipLabelBinding5 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.spLine, 4);
    sViewsWithIds.put(R.ViewIds.ivIcon, 5);
    sViewsWithIds.put(R.ViewIds.ivVip, 6);
  }

  /**
   * The field starts at -1, with all bits set, and the invalidateAll call at the end of the
   * constructor overwrites it with 0x2.
   */
  public long mDirtyFlags = -1;
  public VipFilterItemBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }
  private VipFilterItemBinding(View root, Object[] bindings) {
    super(null, root, 
    (VipLabelImageView) bindings[6], 
    (TextView) bindings[1], 
    (View) bindings[3], 
    (View) bindings[2]
    );
    // Views the base binding does not keep are still type-checked
    ImageView ivIcon = (ImageView) bindings[5];
    RelativeLayout spLine = (RelativeLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvLabel.setTag(null);
    this.vExtra2.setTag(null);
    this.vExtra4.setTag(null);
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
        // 0x2 lies inside the 0x3 mask in executeBindings(), so a full rebind always reaches the view updates.
        mDirtyFlags = 0x2L;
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
    // The double cast goes through Object, so the compiler accepts it whatever type the base field
    // has; a value of another class still fails here with a ClassCastException.
    FilterItemState filterState = (FilterItemState) (Object) this.boundItem;
    long changedFlags = dirtyFlags & 0x3L;
    AnimationDrawable vExtra2BckgrndAnimation = null;
    String fItemName;
    boolean fVfxArchiveNeedsDownload;

    if (changedFlags != 0) {
        FilterItem fItem;
        VfxArchive fVfxArchive;
        if (filterState != null) {
          fItem = filterState.item;
          fVfxArchive = filterState.archive;
        } else {
          fItem = null;
          fVfxArchive = null;
        }
        // A null state, item or archive leads to a null name or no download. For example, a state
        // whose archive is null shows the item name and leaves vExtra2 invisible.
        fItemName = fItem != null ? fItem.name : null;
        if (fVfxArchive != null) {
          fVfxArchiveNeedsDownload = fVfxArchive.needsDownload();
        } else {
          fVfxArchiveNeedsDownload = false;
        }
    } else {
        fVfxArchiveNeedsDownload = false;
        fItemName = null;
    }
    if (changedFlags != 0) {
        ViewExtensions.setText(this.tvLabel, fItemName);

        View vExtra2 = this.vExtra2;
        // This throws if the base class left vExtra2 null, before any visibility change is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vExtra2, "view");
        // hidden but still laid out (INVISIBLE) when the flag is off
        vExtra2.setVisibility(!fVfxArchiveNeedsDownload ? 4 : 0);

        // Only an AnimationDrawable background is animated; any other background, or none, leaves
        // the local null and skips both start and stop.
        Drawable background = vExtra2.getBackground();
        if (background instanceof AnimationDrawable) {
            vExtra2BckgrndAnimation = (AnimationDrawable) background;
        }
        if (vExtra2BckgrndAnimation != null) {
            // Stopping the animation once no download is needed keeps the now-invisible view from
            // animating.
            if (fVfxArchiveNeedsDownload) {
                vExtra2BckgrndAnimation.start();
            }
            else {
                vExtra2BckgrndAnimation.stop();
            }
        }
        com.bumptech.glide.c_2.G0(this.vExtra4, fVfxArchiveNeedsDownload);
    }
  }
}
