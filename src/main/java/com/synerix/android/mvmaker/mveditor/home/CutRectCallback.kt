package com.synerix.android.mvmaker.mveditor.home

/**
 * The home pages' lazy initializers under the names the archive pager and the create screen use;
 * each is a HomeEntryFactory entry.
 */
object CutRectCallback {
    /** The exported-video list page. */
    @JvmField val fragment = HomeEntryFactory.ENTRY_0

    /** The project (history) list page. */
    @JvmField val historyFragment = HomeEntryFactory.ENTRY_1

    /** Width of a template cover on the create screen: half the screen less 28dp. */
    @JvmField val coverWidth = HomeEntryFactory.ENTRY_3

    /** The template topics shown on the create screen. */
    @JvmField val templateCollections = HomeEntryFactory.ENTRY_25

    /** Corner radius of a template cover: 12dp. */
    @JvmField val coverCornerRadius = HomeEntryFactory.ENTRY_14
}
