package dialogs;

import android.content.Context;

/**
 * The project rename panel as the home screen shows it (MineRenameConfirmClick dismisses it once
 * a non-empty name is confirmed): an input.InputDialog.
 */
public class SheetDialog extends input.InputDialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
