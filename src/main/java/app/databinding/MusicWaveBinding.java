/*
 * Abstract binding for a music waveform panel. It keeps a frame container, a guideline, two icons,
 * a control row, a content layout, three time texts, a waveform view and a beats view as final
 * fields, each set once from its constructor. It observes no fields (local count 0) and leaves the
 * binding methods to a subclass, which finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;

public abstract class MusicWaveBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout container;

  public final Guideline guideline;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout controlRow;

  public final ConstraintLayout contentLayout;

  public final TextView timeStart;

  public final TextView timeEnd;

  public final TextView timeTotal;

  public final CustomWaveformView waveformView;

  public final AudioBeatsView beatsView;

  public MusicWaveBinding(
      Object _bindingComponent,
      View _root,
      FrameLayout container,
      Guideline guideline,
      ImageView leftIcon,
      ImageView rightIcon,
      LinearLayout controlRow,
      ConstraintLayout contentLayout,
      TextView timeStart,
      TextView timeEnd,
      TextView timeTotal,
      CustomWaveformView waveformView,
      AudioBeatsView beatsView
  ) {
    // The views arrive already found, so this constructor only stores them. A null argument is
    // stored as given.
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.controlRow = controlRow;
    this.contentLayout = contentLayout;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    this.timeTotal = timeTotal;
    this.waveformView = waveformView;
    this.beatsView = beatsView;
  }
}
