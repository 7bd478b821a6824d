/*
 * Abstract binding base keeping one AppCompatTextView label passed in by a subclass; the root, 0
 * and the component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView tvLabel;

    public TextPanelBinding(Object _bindingComponent, View _root, AppCompatTextView tvLabel) {
        super(_root, 0, _bindingComponent);
        this.tvLabel = tvLabel;
    }

}
