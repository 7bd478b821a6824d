package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

/** An animation row's "redraw this position" callback, as the caption animation pages name it. */
typealias AnimationChangedCallback = com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AdapterNotifyFunction
