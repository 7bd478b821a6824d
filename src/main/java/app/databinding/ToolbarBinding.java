/*
 * Abstract binding that keeps a FrameLayout container and a Toolbar as final fields, passed in by
 * subclasses, and tells ViewDataBinding it observes zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;

    public final Toolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, FrameLayout container, Toolbar toolbar) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.toolbar = toolbar;
    }

}
