package com.synerix.android.mvmaker.mveditor.edit.controller.module

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView

/** Redraws the main-track clip view at [index] for [mediaInfo] (the freeze split's second half). */
fun TrackView.updateVideoClip(index: Int, mediaInfo: MediaInfo) = refreshVideoClip(index, mediaInfo)
