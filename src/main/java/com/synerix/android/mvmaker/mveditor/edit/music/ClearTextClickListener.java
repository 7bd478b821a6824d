/*
 * Empties the edit text of a dialog binding when clicked. Both values of the case code clear the
 * same field, and they differ only in the name given to the null check.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.setting.SimpleDevActivity;

import app.databinding.DialogBaseBinding;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int clickCase;
    public final DialogBaseBinding renameBinding;

    public ClearTextClickListener(DialogBaseBinding dialogRenameItemBinding, int caseCode) {
        renameBinding = dialogRenameItemBinding;
        clickCase = caseCode;
    }

    @Override
    public void onClick(View view) {
        // Case 0 and every other code behave the same: each one checks that the binding is
        // non-null and then sets the text to an empty string.
        switch (clickCase) {
            case 0:
                // A null binding throws here, before any text is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renameBinding, "$dialogRenameItemBinding");
                renameBinding.editText.setText("");
                break;
            default:
                int ZERO = SimpleDevActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renameBinding, "$itemBinding");
                renameBinding.editText.setText("");
                break;
        }
    }
}
