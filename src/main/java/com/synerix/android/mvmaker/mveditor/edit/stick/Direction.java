/*
 * Lists the four directions up, down, left and right, with a cached entry list and a RangeUtils
 * companion instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public enum Direction
{
    up,
    down,
    left,
    right;

    private static final entries.EnumEntryList $ENTRIES = timeline.TimelineUtils.entriesOf(values());
    public static final RangeUtils Companion = new RangeUtils();

    public static entries.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
