/*
 * Template item binding that has no bound values. The constructor forwards ready-made views to
 * ItemSlideshowTemplateBinding, invalidateAll sets a dirty flag and requests a rebind, and
 * executeBindings clears the flag. viewIdMap lists five view ids under indices 1 to 5, while this
 * constructor receives its views as arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class TemplateItemBinding2 extends com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding {

  public static final SparseIntArray viewIdMap;

  /**
   * Left at its default of 0, so hasPendingBindings returns false until invalidateAll sets 0x1.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivCover, 1);
    viewIdMap.put(R.id.ivThumbnail, 2);
    viewIdMap.put(R.id.tvTemplateDetail, 3);
    viewIdMap.put(R.id.tvDisplayName, 4);
    viewIdMap.put(R.id.ivNew, 5);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  /**
   * Takes the three images before the two texts. The display name comes before the detail text
   * here, while viewIdMap indexes the detail text first.
   */
  public TemplateItemBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
      AppCompatImageView coverImage, AppCompatImageView thumbnailImage, AppCompatImageView newBadgeImage,
      TextView displayNameText, TextView detailText) {
    super(bindingComponent, root, rootLayout, coverImage, thumbnailImage, newBadgeImage, displayNameText, detailText);
  }

}
