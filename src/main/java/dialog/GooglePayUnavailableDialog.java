package dialog;

import android.content.Context;

/**
 * The dialog a purchase screen shows when the store's billing service can't be reached or no
 * purchase server is set: it tells the user purchases are unavailable; its OK button dismisses it.
 */
public class GooglePayUnavailableDialog extends BaseDialog {

    public GooglePayUnavailableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
