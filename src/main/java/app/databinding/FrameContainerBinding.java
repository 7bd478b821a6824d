/*
 * Abstract binding for a root ConstraintLayout with an optional FrameLayout and footer View; which
 * of these are set depends on the constructor used.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  /**
   * Not final because the three-argument constructor never sets it, so it stays null there.
   */
  public FrameLayout frameLayout;
  
  public final ConstraintLayout rootLayout;
  
  public View footerView;
  
  public FrameContainerBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout, ConstraintLayout paramConstraintLayout, View paramView1) {
    super(paramView, 0, paramObject);
    this.frameLayout = paramFrameLayout;
    this.rootLayout = paramConstraintLayout;
    this.footerView = paramView1;
  }
  
  /**
   * Sets only rootLayout and leaves frameLayout and footerView null.
   */
  public FrameContainerBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
    super(paramView, 0, paramObject);
    this.rootLayout = paramConstraintLayout;
  }
}
