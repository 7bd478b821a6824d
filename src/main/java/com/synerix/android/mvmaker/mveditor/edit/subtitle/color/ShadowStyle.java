/*
 * Preset shadow looks, each given as a hex color, an opacity and a blur. Every preset has blur 0,
 * and the none preset also has opacity 0 with the transparent color. Each other preset color also
 * appears in ColorPalette.colors. getEntries returns the list cached from TimelineUtils.entriesOf.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import ad.TimelineUtils;

public enum ShadowStyle {

    /**
     * 不显示阴影
     */
    ShadowStyleNone("#00000000", 0, 0), ShadowStyle12("#5EAAEF", 100, 0), ShadowStyle13("#FF7070", 100, 0), ShadowStyle14("#F8D854", 100, 0), ShadowStyle15("#DE654A", 100, 0), ShadowStyle16("#89BF62", 100, 0);

    private final String shadowColor;

    private final int opacity;

    private final int blur;

    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    ShadowStyle(String str, int opacity, int blur) {
        this.shadowColor = str;
        this.opacity = opacity;
        this.blur = blur;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getBlur() {
        return this.blur;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }
}
