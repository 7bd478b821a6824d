package styled;

import android.content.Context;

import dialog.DialogBuilder;

/** A dialog.DialogBuilder with a given dialog theme (a style resource). */
public class StyledDialogBuilder extends DialogBuilder {

    public StyledDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
