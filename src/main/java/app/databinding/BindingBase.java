package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Only forwards its constructor arguments to q_2 unchanged.
 */
public abstract class BindingBase extends q_2 {

    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
