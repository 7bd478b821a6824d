/*
 * Lists the kinds of changelog rows; the adapter uses each constant's ordinal as its RecyclerView
 * view type.
 */
package com.synerix.android.mvmaker.mveditor.changelog;

import timeline.TimelineUtils;

public enum VersionType {

    Header,
    Pending,
    Newest,
    Legacy,
    Footer;

    private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.enumEntriesOf(values());
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
