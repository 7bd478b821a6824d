/*
 * Abstract binding that holds a timeline view, its container, a linear layout and start and end
 * spaces, each passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public abstract class TimeLineBinding3 extends androidx.databinding.ViewDataBinding {

  public final RelativeLayout container;

  public final LinearLayout layout;

  public final Space spaceEnd;

  public final Space spaceStart;

  public final TimeLineView timeLine;

  /**
   * spaceStart and spaceEnd share the Space type, so swapping those two arguments compiles but
   * binds each to the other view.
   */
  public TimeLineBinding3(Object _bindingComponent, View _root, Space spaceStart,
      LinearLayout layout, Space spaceEnd, RelativeLayout container, TimeLineView timeLine) {
    super(_root, 0, _bindingComponent);
    this.spaceStart = spaceStart;
    this.layout = layout;
    this.spaceEnd = spaceEnd;
    this.container = container;
    this.timeLine = timeLine;
  }
}
