/*
 * Abstract binding that only stores the video effect track view given by a subclass, with 0
 * observable fields and no variables.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackView;

public abstract class VideoFxTrackBinding3 extends androidx.databinding.ViewDataBinding {
  public final VideoFxTrackView videoFxTrackView;
  public VideoFxTrackBinding3(Object _bindingComponent, View _root,
      VideoFxTrackView videoFxTrackView) {
    super(_root, 0, _bindingComponent);
    this.videoFxTrackView = videoFxTrackView;
  }
}
