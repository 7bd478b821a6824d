/*
 * Shared choice for no mask, the only item with its own none label, shown with the transition-none
 * drawable.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class NoneMaskItem extends MaskItem {
    public static final NoneMaskItem instance = new NoneMaskItem(R.string.none, R.drawable.edit_transition_none, MaskType.NONE);

    public NoneMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
