/*
 * Lists the four sticker modes, Idle, Replace, Add and Crop, with a cached entry list.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public enum StickerMode {
    Idle,
    Replace,
    Add,
    Crop;

    private static final entries.EnumEntryList $ENTRIES = timeline.TimelineUtils.entriesOf(values());

    public static entries.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
