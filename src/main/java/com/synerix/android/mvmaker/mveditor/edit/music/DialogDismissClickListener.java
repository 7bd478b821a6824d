/*
 * Closes an alert dialog when clicked. Each case code, 0, 1 or any other, ends by dismissing the
 * same dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.rating.RatingDialogHelper;

import java.util.LinkedHashSet;

import dialogs.AppAlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AppAlertDialog dialog;
    public final int clickCase;

    public DialogDismissClickListener(AppAlertDialog alertDialog, int caseCode) {
        clickCase = caseCode;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 and default check the dialog for null before dismissing it. Case 1 calls dismiss
        // without that check, so a null dialog fails there with a plain NullPointerException.
        switch(clickCase) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                LinkedHashSet pageShownSet = RatingDialogHelper.shownPages;
                dialog.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

}
