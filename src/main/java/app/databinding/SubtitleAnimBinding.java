/*
 * Abstract binding for a subtitle animation panel. It keeps a ConstraintLayout, a nested
 * RecyclerBinding10, a SeekBar and a TextView, plus a mutable SubtitleAnimationViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;

public abstract class SubtitleAnimBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public SubtitleAnimationViewModel animationModel;

  public final ConstraintLayout rootLayout;
  public final RecyclerBinding10 panelBinding;
  public final SeekBar durationSeekBar;
  public final TextView valueText;

  public SubtitleAnimBinding(Object bindingComponent, View view, ConstraintLayout rootLayout,
      RecyclerBinding10 panelBinding, SeekBar durationSeekBar, TextView valueText) {
    super(view, 3, bindingComponent);
    this.rootLayout = rootLayout;
    this.panelBinding = panelBinding;
    this.durationSeekBar = durationSeekBar;
    this.valueText = valueText;
  }
}
