/*
 * Abstract binding holding two nested RulerBinding pickers and a label text view. It tells
 * ViewDataBinding to reserve two local observable slots, numbered 0 and 1, for subclasses to
 * register into.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualPickerBinding extends androidx.databinding.ViewDataBinding {

    public final RulerBinding leftPicker;

    public final RulerBinding rightPicker;

    public final AppCompatTextView labelText;

    public DualPickerBinding(Object _bindingComponent, View _root, RulerBinding leftPicker, RulerBinding rightPicker, AppCompatTextView labelText) {
        super(_root, 2, _bindingComponent);
        this.leftPicker = leftPicker;
        this.rightPicker = rightPicker;
        this.labelText = labelText;
    }
}
