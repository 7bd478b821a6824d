package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class StatsBinding extends androidx.databinding.q_2 {

  public final TextView number1;

  public final TextView number2;

  public final TextView number3;

  public final TextView number4;

  public final TextView number5;

  /**
   * All five arguments are TextView, so passing them out of order compiles silently. Callers must
   * pass number1 to number5 in sequence.
   */
  public StatsBinding(Object _bindingComponent, View _root, TextView number1, TextView number2,
      TextView number3, TextView number4, TextView number5) {
    super(_root, 0, _bindingComponent);
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
  }
}
