package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.EditDialogBinding;
import functions.Block1;

/**
 * The keyboard's action key in the transform value dialog: hands the entered text (its EditText)
 * to onConfirm, hides the keyboard and closes the dialog, as the dialog's confirm button does.
 */
public final class EditTextDialogActionListener implements TextView.OnEditorActionListener {
    public final Context context;
    public final EditDialogBinding binding;
    public final Dialog dialog;
    public final Block1 onConfirm;

    public EditTextDialogActionListener(Context context, EditDialogBinding binding, Dialog dialog, Block1 onConfirm) {
        this.context = context;
        this.binding = binding;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        EditText editText = binding.fdEditorView;
        try {
            onConfirm.invoke(editText);
        } catch (RuntimeException e) {
            reporting.ErrorReporter.recordException(e);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        dialog.dismiss();
        return true;
    }
}
