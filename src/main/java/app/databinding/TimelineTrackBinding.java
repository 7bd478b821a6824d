/*
 * Abstract binding for a timeline track layout. It stores fourteen views from its constructor and
 * exposes them again under layout id names, so either name reaches the same object. It reserves
 * four local fields in the base class and keeps an EditViewModel, which setViewModel stores before
 * invalidating. The sticker and music call-to-action fields are not set here and stay null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;

public abstract class TimelineTrackBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final LinearLayout actionRow;

  public final RankVideoClipView clipView;

  public final RelativeLayout rootRelative;

  public final Space spacer;

  public final TimelineTrackScrollView trackScroll;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final View divider;
  // The same views under their layout ids (layout_timeline_parent).
  public final RankVideoClipView rankView;
  public final TextView tvTimeDetail;
  public final TextView tvTimeDuration;
  public final LinearLayout llCTA;
  public final Space sCTA;
  public final ImageView ivCTAMedia;
  public final RelativeLayout rlAddMedia;
  public final ImageView ivAddMedia;
  public final View vAddMask;
  public final TimelineTrackScrollView trackContainer;
  public final TimelineTrackScrollView trackScrollView;
  public final ImageView trackActionButton;
  public final View toggleView;
  /** The sticker and music call-to-action views (set by the inflating binding). */
  public ImageView ivCTASticker;
  public TextView tvCTAMusic;

  /**
   * The constructor does not set this field, so it is null until setViewModel is called.
   */
  public EditViewModel viewModel;

  public TimelineTrackBinding(
      Object _bindingComponent,
      View _root,
      ImageView iconOne,
      ImageView iconTwo,
      ImageView iconThree,
      ImageView iconFour,
      ImageView iconFive,
      LinearLayout actionRow,
      RankVideoClipView clipView,
      RelativeLayout rootRelative,
      Space spacer,
      TimelineTrackScrollView trackScroll,
      TextView labelOne,
      TextView labelTwo,
      TextView labelThree,
      View divider
  ) {
    // A local field count of 4 reserves four observable slots in the base class.
    super(_root, 4, _bindingComponent);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.actionRow = actionRow;
    this.clipView = clipView;
    this.rootRelative = rootRelative;
    this.spacer = spacer;
    this.trackScroll = trackScroll;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
    // Some aliases share one view. iconOne is both ivAddMedia and trackActionButton, divider is
    // both vAddMask and toggleView, and trackScroll is both trackContainer and trackScrollView, so
    // a change made through one name shows under the other.
    this.rankView = clipView;
    this.tvTimeDetail = labelTwo;
    this.tvTimeDuration = labelThree;
    this.llCTA = actionRow;
    this.sCTA = spacer;
    this.ivCTAMedia = iconTwo;
    this.rlAddMedia = rootRelative;
    this.ivAddMedia = iconOne;
    this.vAddMask = divider;
    this.trackContainer = trackScroll;
    this.trackScrollView = trackScroll;
    this.trackActionButton = iconOne;
    this.toggleView = divider;
  }

  /** Sets the view model the bound views read (play progress and selections) and rebinds. */
  public void setViewModel(EditViewModel viewModel) {
    // No property change is notified here. invalidateAll is abstract in ViewDataBinding, so the
    // concrete subclass decides what gets rebound.
    this.viewModel = viewModel;
    invalidateAll();
  }
}
