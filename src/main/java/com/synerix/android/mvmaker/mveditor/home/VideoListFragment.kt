package com.synerix.android.mvmaker.mveditor.home

/**
 * The list of exported videos (the archive's second page), as its click handlers and coroutines
 * name it: ExportedVideoListFragment.
 */
typealias VideoListFragment = ExportedVideoListFragment
