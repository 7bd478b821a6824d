/*
 * Abstract binding base that only forwards the root view, local field count and binding component
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BindingBase2 extends androidx.databinding.ViewDataBinding {



    public BindingBase2(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
}
