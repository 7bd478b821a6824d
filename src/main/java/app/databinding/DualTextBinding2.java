/*
 * Abstract binding that keeps two TextViews as final fields set once in the constructor;
 * subclasses supply the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding2 extends ViewDataBinding {

    public final TextView tvContinue;
    public final TextView tvCount;

    public DualTextBinding2(Object bindingComponent, View root, TextView tvContinue, TextView tvCount) {
        super(root, 0, bindingComponent);
        this.tvContinue = tvContinue;
        this.tvCount = tvCount;
    }
}
