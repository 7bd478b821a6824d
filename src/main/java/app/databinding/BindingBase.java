package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only forwards its constructor arguments to ViewDataBinding unchanged.
 */
public abstract class BindingBase extends ViewDataBinding {

    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
