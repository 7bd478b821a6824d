/*
 * Abstract holder for a constraint layout and an image view; after the root view and binding
 * component go to the base, the container argument is stored as root and icon as icon.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView icon;

    public ConstraintImageBinding(Object _bindingComponent, View _root,
            ConstraintLayout container, AppCompatImageView icon) {
        super(_root, 0, _bindingComponent);
        this.root = container;
        this.icon = icon;
    }
}
