/*
 * Holds the MaskType constants, scanned when a stored type id must be turned back into a MaskType.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import ad.TimelineUtils;

import app.filters.MaskType;

import enums.EnumEntryList;

public abstract class MaskTypes {
    public static final EnumEntryList<MaskType> types = TimelineUtils.entriesOf(MaskType.values());
}
