package dialog;

import android.content.Context;

/**
 * Makes an AppDialog with the given theme (0 for the context's dialog theme) and the settings in
 * [params]; create (or build) makes it, show makes and shows it.
 */
public class DialogBuilder {

    /** The settings the dialog is made with. */
    public final DialogParams params = new DialogParams();

    private final Context context;
    private final int themeResId;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /** The dialog, not shown yet. */
    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, themeResId);
        dialog.setOnCancelListener(params.onCancelListener);
        return dialog;
    }

    /** The same as create. */
    public AppDialog build() {
        return create();
    }

    /** The dialog, made and shown. */
    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
