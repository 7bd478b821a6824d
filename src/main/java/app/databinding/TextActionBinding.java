/*
 * Abstract holder pairing a nested RulerBinding with a title text; it passes 1 to the base where
 * the other abstract holders here pass 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBinding extends ViewDataBinding {

    public final RulerBinding content;

    public final AppCompatTextView titleText;

    public TextActionBinding(Object _bindingComponent, View _root, RulerBinding content,
            AppCompatTextView titleText) {
        super(_root, 1, _bindingComponent);
        this.content = content;
        this.titleText = titleText;
    }
}
