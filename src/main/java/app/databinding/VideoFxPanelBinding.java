package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackScrollView;

public abstract class VideoFxPanelBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Not final, unlike the views; it holds null until assigned after construction.
   */
  public EditViewModel viewModel;

  public final ConstraintLayout rootLayout;
  public final FrameLayout frameContainer;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ImageView addIcon;
  public final ImageView closeIcon;
  public final ImageView playIcon;
  public final ImageView doneIcon;
  public final ImageView editIcon;
  public final LinearLayout toolLayout;
  public final LinearLayoutCompat sideLayout;
  public final LinearLayoutCompat bottomLayout;
  public final Space spacer;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View divider;
  public final AppCompatTextView nameText;
  public final AppCompatTextView valueText;
  public final AppCompatTextView tipText;
  public final ImageView previewImage;
  public final AppCompatTextView countText;
  public final VideoFxTrackScrollView trackScroll;

  /**
   * Twenty-two views arrive by position. The eight ImageView, four AppCompatTextView and two
   * LinearLayoutCompat arguments can be swapped without a compile error, wiring fields to the
   * wrong views.
   */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivAddVideoFx;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat llVfxPopup;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vfxAdd;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vfxAdjust;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vfxDelete;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vfxDown;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vfxReplace;
  public VideoFxPanelBinding(Object bindingComponent, View view, ConstraintLayout rootLayout,
      FrameLayout frameContainer, ImageView leftIcon, ImageView rightIcon, ImageView addIcon, ImageView closeIcon,
      ImageView playIcon, ImageView doneIcon, ImageView editIcon, LinearLayout toolLayout,
      LinearLayoutCompat sideLayout, LinearLayoutCompat bottomLayout, Space spacer, TextView titleText,
      TextView subtitleText, View divider, AppCompatTextView nameText, AppCompatTextView valueText,
      AppCompatTextView tipText, ImageView previewImage, AppCompatTextView countText,
      VideoFxTrackScrollView trackScroll) {
    // The middle argument is 2 here, where the view-only bindings in this package pass 0.
    super(view, 2, bindingComponent);
        this.ivAddVideoFx = view.findViewById(com.vidma.editor.R.id.ivAddVideoFx);
        this.llVfxPopup = view.findViewById(com.vidma.editor.R.id.llVfxPopup);
        this.vfxAdd = view.findViewById(com.vidma.editor.R.id.vfxAdd);
        this.vfxAdjust = view.findViewById(com.vidma.editor.R.id.vfxAdjust);
        this.vfxDelete = view.findViewById(com.vidma.editor.R.id.vfxDelete);
        this.vfxDown = view.findViewById(com.vidma.editor.R.id.vfxDown);
        this.vfxReplace = view.findViewById(com.vidma.editor.R.id.vfxReplace);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.playIcon = playIcon;
    this.doneIcon = doneIcon;
    this.editIcon = editIcon;
    this.toolLayout = toolLayout;
    this.sideLayout = sideLayout;
    this.bottomLayout = bottomLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.nameText = nameText;
    this.valueText = valueText;
    this.tipText = tipText;
    this.previewImage = previewImage;
    this.countText = countText;
    this.trackScroll = trackScroll;
  }
}
