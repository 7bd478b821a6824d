package com.synerix.android.mvmaker.mveditor.edit.timeline.component

/** The side of a clip (Left, Right), as the video effect panel names it. */
typealias ClipSide = ComponentSide
