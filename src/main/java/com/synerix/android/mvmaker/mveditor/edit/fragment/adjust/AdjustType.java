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

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final sg.a_2 $ENTRIES = TimelineUtils.entriesOf(values());

    public static sg.a_2 getEntries() {
        return $ENTRIES;
    }
}
