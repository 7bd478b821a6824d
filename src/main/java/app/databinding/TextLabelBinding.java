/*
 * Holds a text view and a divider. getTvOfficial returns the same instance as the textView field,
 * so changes made through either name reach one view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    public final View divider;

    public TextLabelBinding(Object obj, View root, AppCompatTextView textView,
            View divider) {
        super(root, 0, obj);

        this.textView = textView;
        this.divider = divider;
    }

  /** The official rules link: textView under its layout id. */
  public AppCompatTextView getTvOfficial() {
    return textView;
  }
}
