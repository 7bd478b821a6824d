/*
 * Handles the keyboard's done action for two text dialogs, chosen by the type each constructor
 * fixes. Type 0 serves an EditDialog: it passes the input EditText itself to onSubmit, then hides
 * the keyboard and dismisses the dialog. Type 1 serves an InputDialog: it passes the typed string
 * to onSubmit only when the text is non-empty, then hides the keyboard and dismisses. The meanings
 * of host and view swap between the constructors, so each branch casts them back to the types its
 * constructor stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.EditDialogBinding;
import app.databinding.EditTextPanelBinding;
import dialog.BaseDialog;
import dialog.EditDialog;
import functions.Block1;
import input.InputDialog;
import ui.KeyboardUtils;

public final class TextInputActionListener implements TextView.OnEditorActionListener {
    public final Object host;
    public final Block1 onSubmit;
    public final BaseDialog dialog;
    public final Object view;
    public final int type;

    /**
     * Type 1: view is the panel binding holding the EditText and host is the fragment that
     * supplies the context; onSubmit may be null on this path.
     */
    public TextInputActionListener(final EditTextPanelBinding view, final HomeFragmentBase host, final Block1 onSubmit, final InputDialog dialog) {
        this.type = 1;
        this.view = view;
        this.host = host;
        this.onSubmit = onSubmit;
        this.dialog = dialog;
    }

    /**
     * Type 0: view is the Context used to hide the keyboard and host is the dialog binding that
     * holds etInput.
     */
    public TextInputActionListener(final Context context, final EditDialogBinding editDialogBinding, final EditDialog dialog, final Block1 onSubmit) {
        this.type = 0;
        this.view = context;
        this.host = editDialogBinding;
        this.onSubmit = onSubmit;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final int type = this.type;
        final BaseDialog dialog = this.dialog;
        final Block1 onSubmit = this.onSubmit;
        final Object host = this.host;
        int handled = 0;
        final Object view = this.view;
        switch (type) {
            case 0:
                // Action id 6 is EditorInfo.IME_ACTION_DONE and key code 66 is
                // KeyEvent.KEYCODE_ENTER; any other action returns false, so the system's default
                // handling still runs.
                if (actionId != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    return handled != 0;
                }
                final EditDialogBinding editDialogBinding = (EditDialogBinding)host;
                // A throw from onSubmit is caught and wrapped as a discarded failure, so the
                // keyboard is still hidden and the dialog still dismissed when submission fails.
                try {
                    final EditText etInput = editDialogBinding.etInput;
                    Intrinsics.checkNotNullExpressionValue(etInput, "fdEditorView");
                    onSubmit.invoke(etInput);
                }
                catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
                final Context context = (Context)view;
                final EditText etInput2 = ((EditDialogBinding)host).etInput;
                Intrinsics.checkNotNullExpressionValue(etInput2, "fdEditorView");
                KeyboardUtils.hideKeyboard(context, etInput2);
                ((EditDialog)dialog).dismiss();
                handled = 1;
                return handled != 0;
            default:
                if (actionId == 6 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
                    final EditTextPanelBinding panel = (EditTextPanelBinding)view;
                    final Editable text = panel.editText.getText();
                    final String string;
                    if (text != null) {
                        string = text.toString();
                    }
                    else {
                        string = null;
                    }
                    // Null or empty text returns false and leaves the keyboard and dialog
                    // untouched, so done on an empty field does nothing here.
                    if (string != null && string.length() != 0) {
                        // The keyboard is hidden only while the fragment has a context; submission
                        // and dismissal happen either way.
                        final Context context2 = ((HomeFragmentBase)host).getContext();
                        if (context2 != null) {
                            final EditText editText = panel.editText;
                            Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                            KeyboardUtils.hideKeyboard(context2, editText);
                        }
                        final Block1 onSubmit2 = onSubmit;
                        if (onSubmit2 != null) {
                            onSubmit2.invoke(string);
                        }
                        ((InputDialog)dialog).dismiss();
                        handled = 1;
                        return handled != 0;
                    }
                }
                return handled != 0;
        }
    }
}
