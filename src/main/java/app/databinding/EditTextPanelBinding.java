/*
 * Holds the text-editing panel's four views as final fields, set once by the constructor: a
 * ConstraintLayout root, an EditText, an AppCompatImageView and a RoundedImageView.
 * getFdEditorView() exposes the EditText a second time.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EditTextPanelBinding extends androidx.databinding.ViewDataBinding {
    
    public final ConstraintLayout layoutRoot;
    public final EditText editText;
    public final AppCompatImageView imageView;
    public final RoundedImageView roundedImageView;

    public EditTextPanelBinding(Object component, View view, ConstraintLayout constraintLayout, EditText editText, AppCompatImageView appCompatImageView, RoundedImageView roundedImageView) {
        // Passes the view first, 0 in the middle and the component last, the same argument order
        // the other bases in this package use.
        super(view, 0, component);
        this.layoutRoot = constraintLayout;
        this.editText = editText;
        this.imageView = appCompatImageView;
        this.roundedImageView = roundedImageView;
    }

    /** The panel's editor (editText) under the name the dismiss listener uses. */
    public EditText getFdEditorView() {
        return editText;
    }
}
