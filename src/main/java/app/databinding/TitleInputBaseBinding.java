/*
 * Abstract holder that keeps a title TextView and an EditText input in final fields, each set once
 * from the constructor arguments that the concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleInputBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final EditText inputView;

    public TitleInputBaseBinding(Object bindingComponent, android.view.View view, TextView titleView, EditText inputView) {
        super(view, 0, bindingComponent);
        this.titleView = titleView;
        this.inputView = inputView;
    }
}
