package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The base of the program's own dialogs (a themed AppCompat dialog whose content they set). */
public class BaseDialog extends AppCompatDialog {

    /** The state a dialog starts in. */
    public static final int DEFAULT_STATE = 0;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
