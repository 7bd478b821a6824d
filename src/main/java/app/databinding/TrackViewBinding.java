/*
 * Abstract holder for one TrackView that a subclass passes in; the constructor stores it in all
 * five fields, so each name reads the same object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;

public abstract class TrackViewBinding extends ViewDataBinding {
  public final TrackView trackView;
  // The same view under the names the timeline code uses for it.
  public final TrackView trackContainer;
  public final TrackView timelineView;
  public final TrackView rulerView;
  public final TrackView trackContent;
  
  /**
   * A null trackView leaves all five fields null together.
   */
  public TrackViewBinding(Object bindingComponent, View root, TrackView trackView) {
    super(root, 0, bindingComponent);
    this.trackView = trackView;
    this.trackContainer = trackView;
    this.timelineView = trackView;
    this.rulerView = trackView;
    this.trackContent = trackView;
  }
}
