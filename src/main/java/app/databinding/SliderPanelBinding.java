/*
 * Abstract binding that holds eleven views of a slider panel as final fields: five plain Views,
 * one SeekBar and five TextViews, each copied from the matching constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class SliderPanelBinding extends androidx.databinding.ViewDataBinding {

  public final View topDivider;
  public final View bottomDivider;
  public final View leftDivider;
  public final View rightDivider;
  public final View centerDivider;
  public final SeekBar seekBar;
  public final TextView startText;
  public final TextView endText;
  public final TextView valueText;
  public final TextView hintText;
  public final TextView labelText;

  /**
   * Arguments of the same type are told apart only by position, so a subclass must pass the five
   * Views and the five TextViews in exactly this order.
   */
  public SliderPanelBinding(Object bindingComponent, View view, View topDivider, View bottomDivider, View leftDivider,
      View rightDivider, View centerDivider, SeekBar seekBar, TextView startText, TextView endText, TextView valueText,
      TextView hintText, TextView labelText) {
    super(view, 0, bindingComponent);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.centerDivider = centerDivider;
    this.seekBar = seekBar;
    this.startText = startText;
    this.endText = endText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.labelText = labelText;
  }
}
