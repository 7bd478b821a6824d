package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

/** The range slider of an effect track (caption, pip, audio), as its size providers name it. */
typealias EffectTrackView = TrackRangeSlider
