/*
 * Abstract binding around a root ConstraintLayout with an optional contentView, which only the
 * four-argument constructor sets.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  
  /**
   * Not final, and stays null after the three-argument constructor.
   */
  public View contentView;
  
  public RootConstraintBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
    super(paramView, 0, paramObject);
    this.rootLayout = paramConstraintLayout;
  }
  
  public RootConstraintBinding(Object paramObject, View paramView1, ConstraintLayout paramConstraintLayout, View paramView2) {
    super(paramView1, 0, paramObject);
    this.rootLayout = paramConstraintLayout;
    this.contentView = paramView2;
  }
}
