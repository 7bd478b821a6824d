package com.synerix.android.mvmaker.mveditor.ui.video

/** Picking a media for the selection: the select event under the name the quick pickers use. */
typealias AddMediaAction = SelectMaterialEvent

/** Dropping a media from the selection: the cancel event under the template screen's name. */
typealias MediaDeselectedEvent = CancelMaterialEvent

/** The album page fragment (video and image tabs) under the name its tab actions take. */
typealias VideoPageFragment = LocalAlbumFragment
