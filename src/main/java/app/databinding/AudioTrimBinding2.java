/*
 * Abstract binding that holds the one audio trim track view of its layout, which a subclass passes
 * in.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView;

public abstract class AudioTrimBinding2 extends androidx.databinding.ViewDataBinding {

  public final AudioTrimTrackView trackView;

  public AudioTrimBinding2(Object _bindingComponent, View _root, AudioTrimTrackView trackView) {
    super(_root, 0, _bindingComponent);
    this.trackView = trackView;
  }
}
