/*
 * Abstract holder for a root ConstraintLayout and one EditText, with the EditText exposed under
 * two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public final EditText inputText;
    /** The search field (inputText) under the name the search adapters' layout listener uses. */
    public final EditText fdEditorView;
    public final ConstraintLayout rootLayout;

    public EditTextBinding(Object obj, View view, ConstraintLayout constraintLayout, EditText editText) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        // Both fields get the same EditText, so setting text or listeners through either name
        // changes the same view.
        this.inputText = editText;
        this.fdEditorView = editText;
    }
}
