/*
 * Abstract holder that keeps a single TextView in a final field, set once from the constructor
 * argument that the concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public LabelBaseBinding(Object bindingComponent, android.view.View view, TextView textView) {
        super(view, 0, bindingComponent);
        this.textView = textView;
    }
}
