/*
 * Preset stroke looks. Unlike the other style enums, the constructor takes the size first, then
 * the opacity, then the hex color. StrokeStyle1 and StrokeStyle3 hold identical values, so only
 * identity tells them apart. Every preset color except the none preset's transparent value is
 * found in ColorPalette.colors.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import ad.TimelineUtils;

public enum StrokeStyle {
    /**
     * 不显示描边
     */
    StrokeStyleNone(0, 0, "#00000000"), StrokeStyle0(1, 100, "#000000"), StrokeStyle1(10, 100, "#000000"), StrokeStyle2(10, 100, "#FFFFFF"), StrokeStyle3(10, 100, "#000000"), StrokeStyle4(10, 100, "#FF7070"), StrokeStyle5(10, 100, "#FFAFD1"), StrokeStyle6(10, 100, "#73419E"), StrokeStyle7(10, 100, "#5EAAEF");

    private final int opacity;

    private final int strokeSize;

    private final String strokeColor;

    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    StrokeStyle(int strokeSize, int opacity, String str) {
        this.strokeSize = strokeSize;
        this.opacity = opacity;
        this.strokeColor = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final int getStrokeSize() {
        return this.strokeSize;
    }
}
