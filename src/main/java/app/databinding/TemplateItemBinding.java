/*
 * Binds a template preview item whose views are all supplied by the caller. The constructor
 * forwards 19 views straight to the superclass and does nothing else. The class's own state is one
 * dirty flag, read and written under the instance lock, and the flag starts lowered.
 * invalidateAll() raises it and asks for a rebind, and executeBindings() lowers it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.widget.CircularImageView;
import com.vidma.editor.R;

public final class TemplateItemBinding extends PreviewPanelBinding {
  /**
   * Filled once by the static block with 25 view ids at indices 1 to 25; index 0 is never
   * assigned.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  /**
   * Starts at 0, and this constructor does not call invalidateAll(), so hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.videoTemplate, 1);
    viewIdIndexMap.put(R.ViewIds.ivPreviewImg, 2);
    viewIdIndexMap.put(R.ViewIds.pbVideo, 3);
    viewIdIndexMap.put(R.ViewIds.topMask, 4);
    viewIdIndexMap.put(R.ViewIds.botMask, 5);
    viewIdIndexMap.put(R.ViewIds.bottomContainer, 6);
    viewIdIndexMap.put(R.ViewIds.llUnlock, 7);
    viewIdIndexMap.put(R.ViewIds.tvUseTemplate, 8);
    viewIdIndexMap.put(R.ViewIds.tvDuration, 9);
    viewIdIndexMap.put(R.ViewIds.split, 10);
    viewIdIndexMap.put(R.ViewIds.tvClipNum, 11);
    viewIdIndexMap.put(R.ViewIds.tvTitle, 12);
    viewIdIndexMap.put(R.ViewIds.ivVip, 13);
    viewIdIndexMap.put(R.ViewIds.tvAuthor, 14);
    viewIdIndexMap.put(R.ViewIds.clReport, 15);
    viewIdIndexMap.put(R.ViewIds.ivReport, 16);
    viewIdIndexMap.put(R.ViewIds.tvReport, 17);
    viewIdIndexMap.put(R.ViewIds.btnReport, 18);
    viewIdIndexMap.put(R.ViewIds.clShare, 19);
    viewIdIndexMap.put(R.ViewIds.ivShare, 20);
    viewIdIndexMap.put(R.ViewIds.tvShare, 21);
    viewIdIndexMap.put(R.ViewIds.clLike, 22);
    viewIdIndexMap.put(R.ViewIds.ivLike, 23);
    viewIdIndexMap.put(R.ViewIds.tvLike, 24);
    viewIdIndexMap.put(R.ViewIds.ivAuthorIcon, 25);
  }

  /**
   * The views arrive already found, so this constructor does no id mapping, sets no tags and
   * raises no flag.
   */
  public TemplateItemBinding(Object _bindingComponent, View _root, View topMask,
      TextView tvDuration, ConstraintLayout bottomContainer, ConstraintLayout clReport,
      ConstraintLayout clShare, ConstraintLayout clLike, CircularImageView ivAuthorIcon,
      ImageView ivVip, AppCompatImageView ivShare, LinearLayout llUnlock, ProgressBar pbVideo,
      View botMask, View split, AppCompatTextView tvUseTemplate, AppCompatTextView tvClipNum,
      AppCompatTextView tvShare, AppCompatTextView tvLike, TextView tvTitle,
      SurfaceView videoTemplate) {
    // Arguments go to the superclass in the exact order received, which follows the constructor
    // signature rather than the map indices. For example, videoTemplate has index 1 in the map but
    // is the last argument.
    super(_bindingComponent, _root, topMask, tvDuration, bottomContainer, clReport, clShare, clLike, ivAuthorIcon, ivVip, ivShare, llUnlock, pbVideo, botMask, split, tvUseTemplate, tvClipNum, tvShare, tvLike, tvTitle, videoTemplate);
  }

  /**
   * This only clears the flag and updates no view, so calling it after invalidateAll() makes
   * hasPendingBindings() return false again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * The check runs under the lock that executeBindings() and invalidateAll() write with, so a value set on another thread is
   * seen here.
   */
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
   * The flag is set before requestRebind(), so hasPendingBindings() already returns true when the
   * rebind is requested. requestRebind() runs outside the lock.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false whatever field id, index or object is passed.
   */
  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    return false;
  }
}
