package dialog;

import android.content.Context;

import dialogs.AppAlertDialog;

/**
 * The dialog a DialogBuilder makes: themed, with the builder's cancel listener; its callers set
 * its content (a layout) once it is shown.
 */
public class AppDialog extends AppAlertDialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
