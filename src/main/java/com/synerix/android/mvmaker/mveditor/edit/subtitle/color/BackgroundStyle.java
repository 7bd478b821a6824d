/*
 * Preset background looks, each pairing a hex color string with an opacity and a size. The none
 * preset uses #00000000, the value updateSeekBar treats as off, and the other colors all appear in
 * ColorPalette.colors. $ENTRIES caches the result of TimelineUtils.entriesOf(values()), and
 * getEntries returns it.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import ad.TimelineUtils;

public enum BackgroundStyle {

    /**
     * 不显示背景
     */
    BgStyleNone("#00000000", 0, 0), BgStyle8("#000000", 50, 25), BgStyle9("#FFFFFF", 80, 25), BgStyle10("#D04949", 100, 25), BgStyle11("#F8D854", 100, 25);

    private final String bgColor;

    private final int opacity;

    private final int size;

    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    BackgroundStyle(String str, int opacity, int size) {
        this.bgColor = str;
        this.opacity = opacity;
        this.size = size;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final int getSize() {
        return this.size;
    }
}
