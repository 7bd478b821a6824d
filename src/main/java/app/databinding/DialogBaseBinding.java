/*
 * Abstract holder for a dialog-style layout's views: an icon, a text input, the root layout, and
 * title, subtitle and action texts. The constructor stores each argument in its matching final
 * field. The order in which a subclass passes the views therefore decides which view lands in
 * which field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final EditText editText;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    public DialogBaseBinding(Object bindingComponent, android.view.View view, ImageView iconView, EditText editText, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView actionView) {
        super(view, 0, bindingComponent);
        this.iconView = iconView;
        this.editText = editText;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
