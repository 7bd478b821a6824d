/*
 * Shared heart mask choice, using the heart drawable and the same general mask label as the other
 * shape choices.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class HeartMaskItem extends MaskItem {
    public static final HeartMaskItem instance = new HeartMaskItem(R.string.vidma_mask, R.drawable.mask_heart, MaskType.HEART);

    public HeartMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
