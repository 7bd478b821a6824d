/*
 * Six phases of a promotion. getEntries returns a list of them, built once from values() when the
 * enum loads.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import enums.EnumEntryList;
import ad.TimelineUtils;

public enum PromotionPhase {
    NewUser,
    Idle,
    None,
    VicePromotionDay,
    FormalPromotionDay,
    LoyalUser;

    private static final EnumEntryList $ENTRIES = TimelineUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
