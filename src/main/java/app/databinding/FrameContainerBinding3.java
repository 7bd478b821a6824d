/*
 * Holds view references for a layout with a ConstraintLayout and, only when the four-argument
 * constructor is used, a FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding3 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * This field is not final, and the three-argument constructor leaves it null, so callers must
   * check it before use.
   */
  public FrameLayout frameLayout;

  public FrameContainerBinding3(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  public FrameContainerBinding3(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      FrameLayout frameLayout) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }
}
