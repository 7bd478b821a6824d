/*
 * Abstract data-binding base for a layout whose one referenced view, a TextView, is kept for
 * subclasses as textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public SingleTextBinding4(Object component, View root, TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
