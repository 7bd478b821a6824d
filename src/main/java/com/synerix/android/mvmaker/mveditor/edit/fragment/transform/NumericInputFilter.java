/*
 * Input filter that keeps only characters passing Character.isDigit (which includes non-ASCII
 * digits) and dots from each inserted span, dropping all others, so letters and signs never reach
 * the field.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumericInputFilter implements InputFilter {
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        int index = start;
        final StringBuilder stringBuilder = new StringBuilder();
        while (index < end) {
            final char ch = source.charAt(index);
            check: {
                if (!Character.isDigit(ch)) {
                    if (ch != '.') {
                        break check;
                    }
                }
                stringBuilder.append(ch);
            }
            ++index;
        }
        // The result is a plain String, so spans on the source are not kept; when no character
        // passes, the empty result cancels the whole insertion.
        final String string = stringBuilder.toString();
        return string;
    }
}
