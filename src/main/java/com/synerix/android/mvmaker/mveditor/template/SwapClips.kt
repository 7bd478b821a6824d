package com.synerix.android.mvmaker.mveditor.template

/** Payload-free edit event: the user asked to swap the template (SwapTapClickHandler). */
object SwapClips : EditEvent()
