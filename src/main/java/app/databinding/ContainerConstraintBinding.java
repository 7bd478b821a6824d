/*
 * Abstract binding that holds one ConstraintLayout from its inflated view and passes the root view
 * and component on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerConstraintBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout containerLayout;

  public ContainerConstraintBinding(Object bindingComponent, View view, ConstraintLayout containerLayout) {
    super(view, 0, bindingComponent);
    this.containerLayout = containerLayout;
  }
}
