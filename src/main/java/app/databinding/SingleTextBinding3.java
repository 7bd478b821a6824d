/*
 * Abstract holder that stores one caller-supplied TextView, with no dirty state or observers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final TextView textView;

    public SingleTextBinding3(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.textView = textView;
    }
}
