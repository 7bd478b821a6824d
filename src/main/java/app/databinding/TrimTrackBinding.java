/*
 * Holds one video trim track view from the constructor argument, the only view this binding
 * exposes, with no observed data fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView;

public abstract class TrimTrackBinding extends ViewDataBinding {
  public final VideoTrimTrackView trimTrackView;

  public TrimTrackBinding(Object _bindingComponent, View _root,
      VideoTrimTrackView trim_track_view) {
    super(_root, 0, _bindingComponent);
    this.trimTrackView = trim_track_view;
  }
}
