/*
 * Names the eleven adjust kinds, one for each row in AdjustInfos. getEntries returns one
 * EnumEntries instance, built once from values().
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import utils.TimelineUtils;

public enum AdjustType {
    Brightness,
    Contrast,
    Saturation,
    Highlights,
    Shadow,
    Temperature,
    Tint,
    Noise,
    Vignette,
    Sharpen,
    Fade;

    private static final kotlin.enums.EnumEntries<AdjustType> $ENTRIES = TimelineUtils.entriesOf(values());

    public static kotlin.enums.EnumEntries<AdjustType> getEntries() {
        return $ENTRIES;
    }
}
