/*
 * Abstract binding that keeps one TextView of its layout as labelText and tells ViewDataBinding it
 * observes zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView labelText;

    public TextItemBinding2(java.lang.Object _bindingComponent, View _root, android.widget.TextView labelText) {
        super(_root, 0, _bindingComponent);
        this.labelText = labelText;
    }

}
