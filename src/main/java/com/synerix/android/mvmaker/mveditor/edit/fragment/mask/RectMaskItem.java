/*
 * Shared rectangle mask choice of type RECT, shown with the rectangle drawable under the common
 * mask label.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class RectMaskItem extends MaskItem {
    public static final RectMaskItem instance = new RectMaskItem(R.string.vidma_mask, R.drawable.mask_rectangle, MaskType.RECT);

    public RectMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
