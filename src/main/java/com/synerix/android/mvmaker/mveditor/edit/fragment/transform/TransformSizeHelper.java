package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * The size panel's input filter for the typed scale (e.g. "1.25"): keeps digits and one decimal
 * point, and at most two digits after it.
 */
public final class TransformSizeHelper implements InputFilter {
    private static final int MAX_DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        boolean hasPoint = before.indexOf('.') >= 0 || after.indexOf('.') >= 0;
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char ch = source.charAt(i);
            if (Character.isDigit(ch)) {
                kept.append(ch);
            } else if (ch == '.' && !hasPoint) {
                kept.append(ch);
                hasPoint = true;
            }
        }
        String result = before + kept + after;
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > MAX_DECIMALS) {
            // Too many decimals: the edit is refused.
            return "";
        }
        if (kept.length() == end - start) {
            return null;
        }
        return kept.toString();
    }
}
