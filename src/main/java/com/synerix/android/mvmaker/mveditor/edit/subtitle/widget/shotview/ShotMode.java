/*
 * Lists the five shot modes with IdleMode last; getEntries returns an entries list built once from
 * values() during class initialization.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import kotlin.enums.EnumEntries;
import timeline.TimelineUtils;

public enum ShotMode {
    StickerMode,
    TextMode,
    VideoMode,
    PipMode,
    IdleMode;

    private static final EnumEntries entries;
    static {
        entries = TimelineUtils.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
