package com.synerix.android.mvmaker.mveditor.specialevent

/** A row of the creation screen by its view type, with its banner and the banner's width:height (0 = none). */
fun EventCreationBean(type: Int, iconId: Int = 0, ratio: Float = 0f): EventCreationBean =
    EventCreationBean(type, iconId, ratio, 0)
