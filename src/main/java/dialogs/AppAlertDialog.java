package dialogs;

import android.content.Context;

import dialog.BaseDialog;

/** A dialog of the app made by a dialog.DialogBuilder (dialog.AppDialog is one). */
public class AppAlertDialog extends BaseDialog {

    public AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
