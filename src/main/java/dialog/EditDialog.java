package dialog;

import android.content.Context;

/**
 * The text entry dialog (EditDialogBinding's etInput): TextInputActionListener dismisses it when the
 * keyboard's done action submits the text.
 */
public class EditDialog extends BaseDialog {
    public EditDialog(Context context) {
        super(context);
    }
}
