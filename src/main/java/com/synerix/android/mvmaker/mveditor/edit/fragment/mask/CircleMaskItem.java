/*
 * Shared circle mask choice for the picker, shown with the circle drawable and the general mask
 * label the other shapes also use.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class CircleMaskItem extends MaskItem {
    public static final CircleMaskItem instance = new CircleMaskItem(R.string.vidma_mask, R.drawable.mask_circle, MaskType.CIRCLE);

    public CircleMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
