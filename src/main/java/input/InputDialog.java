package input;

import android.content.Context;

import com.vidma.editor.R;

/**
 * A dialog holding a text field (the project rename panel): the program's base dialog in the
 * CustomDialog style. TextInputActionListener dismisses it when the keyboard's done action submits
 * a non-empty text.
 */
public class InputDialog extends dialog.BaseDialog {
    public InputDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
}
