/*
 * Abstract base holding a single VoiceRecordTrackView as a public final field, assigned in the
 * constructor after the root and component are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VoiceTrackBinding extends androidx.databinding.ViewDataBinding {

  public final com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackView voiceTrack;

  public VoiceTrackBinding(Object requisiteComponent, View root
      , com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackView voiceTrack
      ) {
    super(root, 0, requisiteComponent);
    this.voiceTrack = voiceTrack;
  }

}
