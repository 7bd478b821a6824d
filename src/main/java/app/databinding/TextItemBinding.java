/*
 * Abstract binding base holding one TextView label, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView tvLabel;

    public TextItemBinding(Object _bindingComponent, View _root, TextView tvLabel) {
        super(_root, 0, _bindingComponent);
        this.tvLabel = tvLabel;
    }

    /**
     * Zero, matching the absence of any variable field in this class.
     */
    public static final int variableCount = 0;

}
