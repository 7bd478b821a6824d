package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;

/**
 * Holds the motion layout edit views plus an AlbumViewModel reference; the views are final, the
 * view model is not.
 */
public abstract class EditMotionBinding extends q_2 {
  public final MotionLayout motionRoot;

  public final FrameLayout flFirst;

  public final FrameLayout flSecond;

  public final FrameLayout flThird;

  public final FrameLayout flFourth;

  public final ImageView ivPreview;

  public final AppCompatImageView ivPlay;

  public final AppCompatImageView ivClose;

  public final LinearLayout llControls;

  public final View viewTop;

  public final View viewBottom;

  public final RelativeLayout rlToolbar;

  /**
   * Not set by the constructor, so it stays null until assigned; readers must handle null.
   */
  public AlbumViewModel mViewModel;

  public final RecyclerView rvTracks;

  public final AppCompatTextView tvTime;

  public final TextView tvDuration;

  public final TextView tvTotal;

  public final AppCompatTextView tvHint;

  public final View viewOverlay;

  /**
   * Eighteen views follow the binding component and root. Several share a type, so swapped
   * arguments compile but bind the wrong view.
   */
  public EditMotionBinding(Object _bindingComponent, View _root, MotionLayout motion_root,
      FrameLayout flFirst, FrameLayout flSecond, FrameLayout flThird, FrameLayout flFourth,
      ImageView iv_preview, AppCompatImageView iv_play, AppCompatImageView iv_close,
      LinearLayout ll_controls, View view_top, View view_bottom, RelativeLayout rl_toolbar,
      RecyclerView rv_tracks, AppCompatTextView tv_time, TextView tv_duration, TextView tv_total,
      AppCompatTextView tv_hint, View view_overlay) {
    // Passes 2 as the local field count, unlike the 0 used by the other abstract bindings here.
    super(_root, 2, _bindingComponent);
    this.motionRoot = motion_root;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.flThird = flThird;
    this.flFourth = flFourth;
    this.ivPreview = iv_preview;
    this.ivPlay = iv_play;
    this.ivClose = iv_close;
    this.llControls = ll_controls;
    this.viewTop = view_top;
    this.viewBottom = view_bottom;
    this.rlToolbar = rl_toolbar;
    this.rvTracks = rv_tracks;
    this.tvTime = tv_time;
    this.tvDuration = tv_duration;
    this.tvTotal = tv_total;
    this.tvHint = tv_hint;
    this.viewOverlay = view_overlay;
  }
}
