/*
 * Shared mirror mask choice with the mirror drawable; only the icon tells it apart, since its
 * label is the common mask string.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import com.vidma.editor.R;

import app.filters.MaskType;

public final class MirrorMaskItem extends MaskItem {
    public static final MirrorMaskItem instance = new MirrorMaskItem(R.string.vidma_mask, R.drawable.mask_mirror, MaskType.MIRROR);

    public MirrorMaskItem(int textRes, int iconRes, MaskType maskType) {
        super(textRes, iconRes, maskType);
    }
}
