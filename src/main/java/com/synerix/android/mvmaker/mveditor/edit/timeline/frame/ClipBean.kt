package com.synerix.android.mvmaker.mveditor.edit.timeline.frame

/** The clip tag of a track view (its media and its 1-based row), under the audio controller's name. */
typealias ClipBean = MediaFrame
