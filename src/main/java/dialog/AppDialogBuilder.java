package dialog;

import android.content.Context;

/** A DialogBuilder under the name some callers use. */
public class AppDialogBuilder extends DialogBuilder {

    public AppDialogBuilder(Context context) {
        super(context);
    }

    public AppDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
