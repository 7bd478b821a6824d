package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

/** A clip of the effect track as the range slider sees it (track, position, width, selected). */
typealias IpicBean = app.timeline.TrackClip
