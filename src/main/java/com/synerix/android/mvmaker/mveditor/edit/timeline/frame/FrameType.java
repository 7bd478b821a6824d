/*
 * Names three frame kinds: Header, Thumbnail and Footer; getEntries returns the entry list built
 * once when the class loads.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FrameType {
    Header,
    Thumbnail,
    Footer;

    private static final EnumEntries<FrameType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FrameType> getEntries() {
        return $ENTRIES;
    }
}
