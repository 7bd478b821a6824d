package com.synerix.android.mvmaker.mveditor.edit.timeline.component

/** The side a clip is trimmed from, under the audio controller's name. */
typealias ExtendDirection = ComponentSide
