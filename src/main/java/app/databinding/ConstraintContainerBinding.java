/*
 * Abstract binding that keeps the one ConstraintLayout passed in as container; the root view and
 * the passed object go to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;

    public ConstraintContainerBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(view, 0, obj);
        this.container = constraintLayout;
    }
}
