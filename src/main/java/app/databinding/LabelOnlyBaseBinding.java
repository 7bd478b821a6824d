/*
 * Abstract holder that keeps one AppCompatTextView label in a final field, set once from the
 * argument that the concrete subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelOnlyBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView labelView;

    public LabelOnlyBaseBinding(Object bindingComponent, android.view.View view, AppCompatTextView labelView) {
        super(view, 0, bindingComponent);
        this.labelView = labelView;
    }
}
