/*
 * Abstract holder for a thumbnail sequence, two spacers, a container and a timeline view; a
 * subclass finds the views and passes them in, and the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;

public abstract class TimelineBinding extends ViewDataBinding {
  public final MultiThumbnailSequenceView thumbnailSequence;
  
  public final Space spaceStart;
  
  public final Space spaceEnd;
  
  public final RelativeLayout thumbnailContainer;
  
  public final TimeLineView timeLineView;
  
  /**
   * Parameters match the field order, so each argument lands in the field at the same position.
   */
  public TimelineBinding(Object bindingComponent, View root, MultiThumbnailSequenceView thumbnailSequence, Space spaceStart, Space spaceEnd, RelativeLayout thumbnailContainer, TimeLineView timeLineView) {
    super(root, 0, bindingComponent);
    this.thumbnailSequence = thumbnailSequence;
    this.spaceStart = spaceStart;
    this.spaceEnd = spaceEnd;
    this.thumbnailContainer = thumbnailContainer;
    this.timeLineView = timeLineView;
  }
}
