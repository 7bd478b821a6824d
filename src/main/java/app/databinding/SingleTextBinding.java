package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

/**
 * Holds a single TextView, fixed at construction.
 */
public abstract class SingleTextBinding extends q_2 {

    public final TextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
