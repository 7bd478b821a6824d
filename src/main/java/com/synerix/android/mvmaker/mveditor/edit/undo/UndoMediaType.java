/*
 * Lists the media kinds an undo step can touch; SnapshotManager sizes its SparseBooleanArray flags
 * by these values and keys them by ordinal.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UndoMediaType {
    Video,
    Text,
    Sticker,
    PIP,
    Audio,
    VideoFx;

    private static final EnumEntries<UndoMediaType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UndoMediaType> getEntries() {
        return $ENTRIES;
    }
}
