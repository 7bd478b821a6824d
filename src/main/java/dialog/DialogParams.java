package dialog;

import android.content.DialogInterface;

/** What a DialogBuilder gives the dialog it makes: who hears of it being cancelled. */
public class DialogParams {

    public DialogInterface.OnCancelListener onCancelListener;
}
