package com.synerix.android.mvmaker.mveditor.edit

/**
 * Sent on the edit events when a pip tool ends ([controlsShown] true: the preview's play controls
 * come back) or a panel takes over the preview (false).
 */
data class VideoControlEvent(@JvmField val controlsShown: Boolean) : EditEvent
