/*
 * Clamps numeric text typed into an EditText, with kind choosing the limits. Kind 0 caps the value
 * at 100, kind 1 keeps it within -9500..10500, kind 2 within -1800..1800, and any other kind caps
 * a decimal value at 5. Text that does not parse, such as an empty field or a lone minus sign, is
 * left as typed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.ResultKt;

import core.ResultExceptionHelper;
import core.UnitValue;

public final class InputRangeWatcher implements TextWatcher {
    // Selects which value range is enforced on the input
    public final int kind;
    /**
     * Field that is rewritten when its value is out of range.
     */
    public final EditText editText;

    /**
     * Only 0, 1 and 2 are matched; every other kind uses the decimal rule.
     */
    public InputRangeWatcher(EditText editText, int i4) {
        this.kind = i4;
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText;
        switch (this.kind) {
            case 0:
                try {
                    // Only values above 100 are changed; e.g. "150" becomes "100", while negative
                    // numbers pass unchanged.
                    if (Integer.parseInt(String.valueOf(editable)) > 100) {
                        editText = this.editText;
                        // Setting the text runs this watcher again, but the new text is within
                        // range, so the second pass changes nothing.
                        editText.setText("100");
                        // Moves the cursor to the end of the replaced text.
                        editText.setSelection(editText.length());
                    }
                } catch (Throwable th) {
                    // A parse failure is wrapped and dropped, so the text stays as typed.
                    ResultKt.createFailure(th);
                }
                return;
            case 1: {
                Object result;
                try {
                    int parseInt = Integer.parseInt(String.valueOf(editable));
                    // E.g. "12000" is replaced with "10500", and "-9600" with "-9500".
                    if (parseInt > 10500) {
                        editText = this.editText;
                        editText.setText(String.valueOf(10500));
                        editText.setSelection(editText.length());
                    } else if (parseInt < -9500) {
                        editText = this.editText;
                        editText.setText(String.valueOf(-9500));
                        editText.setSelection(editText.length());
                    }
                    result = UnitValue.INSTANCE;
                } catch (Throwable th2) {
                    // Unlike the other kinds, a failure here is printed as a stack trace.
                    result = ResultKt.createFailure(th2);
                }
                Throwable error = ResultExceptionHelper.exceptionOrNull(result);
                if (error != null) {
                    error.printStackTrace();
                }
                return;
            }
            case 2:
                try {
                    int parseInt2 = Integer.parseInt(String.valueOf(editable));
                    // E.g. "2000" becomes "1800", and "-2000" becomes "-1800".
                    if (parseInt2 > 1800) {
                        editText = this.editText;
                        editText.setText("1800");
                        editText.setSelection(editText.length());
                    } else if (parseInt2 < -1800) {
                        editText = this.editText;
                        editText.setText("-1800");
                        editText.setSelection(editText.length());
                    }
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
                return;
            default:
                try {
                    // Parsed as a float so decimals are accepted; "5.5" becomes "5", and there is
                    // no lower bound.
                    if (Float.parseFloat(String.valueOf(editable)) > 5.0f) {
                        editText = this.editText;
                        editText.setText("5");
                        editText.setSelection(editText.length());
                    }
                } catch (Throwable th4) {
                    ResultKt.createFailure(th4);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i4, int i5, int i8) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i4, int i5, int i8) {
    }
}
