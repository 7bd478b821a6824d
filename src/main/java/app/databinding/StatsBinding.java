/*
 * Abstract binding that holds five text views, each stored twice: once as numberN and once as
 * textN.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class StatsBinding extends androidx.databinding.ViewDataBinding {

  public final TextView number1;

  public final TextView number2;

  public final TextView number3;

  public final TextView number4;

  public final TextView number5;

  /** The same views under the names the music category list reads (text1 = number1 ...). */
  public final TextView text1;
  public final TextView text2;
  public final TextView text3;
  public final TextView text4;
  public final TextView text5;

  /**
   * Each textN field gets the same reference as its numberN, so both names point to one view;
   * editing one of these assignments without the other would make them differ.
   */
  public StatsBinding(Object _bindingComponent, View _root, TextView number1, TextView number2,
      TextView number3, TextView number4, TextView number5) {
    super(_root, 0, _bindingComponent);
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.text1 = number1;
    this.text2 = number2;
    this.text3 = number3;
    this.text4 = number4;
    this.text5 = number5;
  }
}
