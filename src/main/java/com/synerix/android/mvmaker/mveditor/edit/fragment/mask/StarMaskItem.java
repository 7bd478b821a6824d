/*
 * Shared star mask choice of type STAR, shown with the star drawable under the common mask label.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class StarMaskItem extends MaskItem {
    public static final StarMaskItem instance = new StarMaskItem(R.string.vidma_mask, R.drawable.mask_star, MaskType.STAR);

    public StarMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
