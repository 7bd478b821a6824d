/*
 * Abstract base that forwards its three constructor arguments unchanged to the data binding base
 * class.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    public ViewBindingBase(View view, int n, Object safe) {
        super(view, n, safe);
    }
}
