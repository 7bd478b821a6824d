/*
 * Base for each mask choice in the picker: a label string id, an icon drawable id and the MaskType
 * it applies, all fixed at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import app.filters.MaskType;

public abstract class MaskItem {
    public final int iconRes;
    public final int textRes;
    public final MaskType type;

    public MaskItem(int textRes, int iconRes, MaskType maskType) {
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.type = maskType;
    }
}
