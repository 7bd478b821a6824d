/*
 * Abstract binding that stores one ConstraintLayout from the inflated view and passes the root and
 * binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RootConstraintBinding2 extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public RootConstraintBinding2(Object bindingComponent, View view, ConstraintLayout rootLayout) {
    super(view, 0, bindingComponent);
    this.rootLayout = rootLayout;
  }
}
