/*
 * Abstract base for a binding whose subclasses supply two icons, two texts, a
 * VideoTrimTrackContainer and a ClipTrimUEView, along with the root view and binding component.
 * The constructor forwards the root and component to ViewDataBinding and stores each view in the
 * final field of the same name, so each field holds exactly what the caller passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer;

public abstract class TrimTrackBinding4 extends ViewDataBinding {
  public final ImageView startIcon;
  public final ImageView endIcon;
  public final VideoTrimTrackContainer trackContainer;
  public final TextView startText;
  public final TextView endText;
  public final ClipTrimUEView clipTrimView;
  public TrimTrackBinding4(final Object _bindingComponent, final View _root, final ImageView startIcon,
      final ImageView endIcon, final VideoTrimTrackContainer trackContainer, final TextView startText,
      final TextView endText, final ClipTrimUEView clipTrimView) {
    super( _root, 0, _bindingComponent);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.trackContainer = trackContainer;
    this.startText = startText;
    this.endText = endText;
    this.clipTrimView = clipTrimView;
  }
}
