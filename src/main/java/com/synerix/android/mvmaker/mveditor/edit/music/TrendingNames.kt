package com.synerix.android.mvmaker.mveditor.edit.music

/** One page (column) of the trending pager: its songs and selected slot (TopSongsRow). */
typealias TrendingSongsAdapter = TopSongsRow
