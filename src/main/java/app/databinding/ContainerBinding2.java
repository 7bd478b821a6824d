/*
 * Abstract binding that keeps one ConstraintLayout from its layout as clContainer.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBinding2 extends androidx.databinding.ViewDataBinding {



    public final ConstraintLayout clContainer;

    /**
     * The 0 passed up means no observable local fields are registered, so nothing outside a rebind
     * request can dirty it.
     */
    public ContainerBinding2(Object _bindingComponent, View _root, ConstraintLayout clContainer) {
        super(_root, 0, _bindingComponent);
        this.clContainer = clContainer;
    }
}
