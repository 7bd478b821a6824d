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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;

/**
 * Holds the motion layout edit views plus an AlbumViewModel reference; the views are final, the
 * view model is not.
 */
public abstract class EditMotionBinding extends ViewDataBinding {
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
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flContainer;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBack;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivNewLabel;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.LinearLayout llSelectAlbum;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View placeHolder;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.RelativeLayout rlStock;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvAILab;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvStock;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View tabIndicator;
  public EditMotionBinding(Object _bindingComponent, View _root, MotionLayout motion_root,
      FrameLayout flFirst, FrameLayout flSecond, FrameLayout flThird, FrameLayout flFourth,
      ImageView iv_preview, AppCompatImageView iv_play, AppCompatImageView iv_close,
      LinearLayout ll_controls, View view_top, View view_bottom, RelativeLayout rl_toolbar,
      RecyclerView rv_tracks, AppCompatTextView tv_time, TextView tv_duration, TextView tv_total,
      AppCompatTextView tv_hint, View view_overlay) {
    // Passes 2 as the local field count, unlike the 0 used by the other abstract bindings here.
    super(_root, 2, _bindingComponent);
        this.flContainer = _root.findViewById(com.vidma.editor.R.id.flContainer);
        this.ivBack = _root.findViewById(com.vidma.editor.R.id.ivBack);
        this.ivNewLabel = _root.findViewById(com.vidma.editor.R.id.ivNewLabel);
        this.llSelectAlbum = _root.findViewById(com.vidma.editor.R.id.llSelectAlbum);
        this.placeHolder = _root.findViewById(com.vidma.editor.R.id.placeHolder);
        this.rlStock = _root.findViewById(com.vidma.editor.R.id.rlStock);
        this.tvAILab = _root.findViewById(com.vidma.editor.R.id.tvAILab);
        this.tvStock = _root.findViewById(com.vidma.editor.R.id.tvStock);
        this.tabLayout = _root.findViewById(com.vidma.editor.R.id.tabLayout);
        this.tabIndicator = _root.findViewById(com.vidma.editor.R.id.tabIndicator);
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

    // The album screen's views under the names of activity_album.xml, which the album screens use.

    /** The album tab's text (the selected album's name). */
    public TextView getTvAlbum() {
        return tvDuration;
    }

    public AppCompatImageView getIvNext() {
        return ivClose;
    }

    /** The selection bar's count label (tvDesc). */
    public TextView getSelectLabel() {
        return getTvDesc();
    }

    /** The next button (ivNext), under the name the template selection's button updater uses. */
    public AppCompatImageView getNextButton() {
        return getIvNext();
    }

    /** The motion layout whose transition animates the next button in and out. */
    public MotionLayout getNextAnimationView() {
        return motionRoot;
    }

    public RecyclerView getRvSelectedList() {
        return rvTracks;
    }

    public FrameLayout getFragmentContainer() {
        return flFourth;
    }

    public TextView getTvDesc() {
        return tvTotal;
    }

    public View getVPopupAnchor() {
        return viewOverlay;
    }

    /** The divider under the tab row. */
    public View getTabDivider() {
        return getRoot().findViewById(com.vidma.editor.R.id.headDivider);
    }

    /** The album view model the layout's expressions read (mViewModel). */
    public void setData(AlbumViewModel viewModel) {
        mViewModel = viewModel;
        // Marks every expression dirty and schedules a rebind, so the views read the new model.
        invalidateAll();
    }
}
