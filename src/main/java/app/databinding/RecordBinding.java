/*
 * Holds a root ConstraintLayout and a recording waveform view, stored exactly as passed to the
 * constructor, with no observed data fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.RecordWaveformView;

public abstract class RecordBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final RecordWaveformView waveformView;

  public RecordBinding(Object _bindingComponent, View _root, ConstraintLayout cl_root,
      RecordWaveformView waveform_view) {
    super(_root, 0, _bindingComponent);
    this.clRoot = cl_root;
    this.waveformView = waveform_view;
  }
}
