/*
 * Holds final references to the views of a timeline clip layout for data binding. The constructor
 * receives each view once and stores it in two fields, a descriptive name and a layout-id name.
 * Each pair therefore points to one view object, and either name can be used. Subclasses supply
 * the views through this constructor; nothing is bound or updated here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;

public abstract class TimelineBinding4 extends androidx.databinding.ViewDataBinding {
  public final ImageView imageFirst;
  public final ImageView imageSecond;
  public final ImageView imageThird;
  public final ConstraintLayout rootLayout;
  public final TextView timeStart;
  public final MultiThumbnailSequenceView thumbnailSequence;
  // The same views under their layout ids (layout_clip_frame_list).
  public final FrameLayout flKeyframe;
  public final MultiThumbnailSequenceView frameListView;
  public final ImageView ivVideoAnimation;
  public final ImageView ivMuted;
  public final ImageView ivVoiceFx;
  public final TextView tvDuration;
  public final TextView tvSpeed;
  public final ConstraintLayout clList;
  /**
   * imageFirst to imageThird and timeStart, timeEnd share types, so swapped arguments compile;
   * keep this order.
   */
  public TimelineBinding4(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout thumbnailFrame, MultiThumbnailSequenceView thumbnailSequence,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView timeStart,
      TextView timeEnd) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailSequence = thumbnailSequence;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    // These alias assignments mirror the ones above. For example, flKeyframe gets the same
    // FrameLayout passed as thumbnailFrame, so setting visibility through either field changes
    // that single view.
    this.flKeyframe = thumbnailFrame;
    this.frameListView = thumbnailSequence;
    this.ivVideoAnimation = imageFirst;
    this.ivMuted = imageSecond;
    this.ivVoiceFx = imageThird;
    this.tvDuration = timeStart;
    this.tvSpeed = timeEnd;
    this.clList = rootLayout;
  }
  /**
   * Declared after the constructor but assigned in it, as final fields must be.
   */
  public final FrameLayout thumbnailFrame;
  /**
   * Like thumbnailFrame, timeEnd is assigned once in the constructor and shares its view with
   * tvSpeed.
   */
  public final TextView timeEnd;
}
