/*
 * Shared line mask choice; its MaskType is LINE and its drawable is mask_linear, under the common
 * mask label.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class LineMaskItem extends MaskItem {
    public static final LineMaskItem instance = new LineMaskItem(R.string.vidma_mask, R.drawable.mask_linear, MaskType.LINE);

    public LineMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
