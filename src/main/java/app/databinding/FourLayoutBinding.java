/*
 * Abstract data-binding class that stores four ConstraintLayout sections and a LinearLayout of
 * actions, each passed in by a subclass. It has no variables or binding logic, and its base is
 * told there are 0 observable fields, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FourLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout layoutFirst;
  public final ConstraintLayout layoutFourth;
  public final ConstraintLayout layoutSecond;
  public final ConstraintLayout layoutThird;
  public final LinearLayout layoutActions;
  public FourLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ConstraintLayout layoutFourth, LinearLayout layoutActions) {
    super(_root, 0, _bindingComponent);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutActions = layoutActions;
  }
}
