/*
 * Abstract binding for a dialog with a close icon, one input field, a title and cancel and confirm
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class EditDialogBinding extends androidx.databinding.ViewDataBinding {



    public final EditText etInput;
    /**
     * Holds the same EditText as etInput, so both names refer to one view.
     */
    public final EditText fdEditorView;



    public final ImageView ivClose;



    public final TextView tvCancel;



    public final TextView tvConfirm;



    public final TextView tvTitle;

    /**
     * The three TextViews share a type, so passing tvTitle, tvCancel and tvConfirm in the wrong
     * order would still compile.
     */
    public EditDialogBinding(Object _bindingComponent, View _root, ImageView ivClose, EditText etInput, TextView tvTitle, TextView tvCancel, TextView tvConfirm) {
        super(_root, 0, _bindingComponent);
        this.ivClose = ivClose;
        this.etInput = etInput;
        this.fdEditorView = etInput;
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
