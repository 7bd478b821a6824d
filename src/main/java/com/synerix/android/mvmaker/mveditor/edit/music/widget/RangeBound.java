/*
 * Two-constant enum for a lower and an upper bound; getEntries returns an entries list built once
 * from values() at class load.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.widget;

import timeline.TimelineUtils;

public enum RangeBound {
	/**
	 * Lower bound.
	 */
	MIN,

	/**
	 * Upper bound.
	 */
	MAX;

	private static final kotlin.enums.EnumEntries $ENTRIES = TimelineUtils.enumEntriesOf(values());

	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
