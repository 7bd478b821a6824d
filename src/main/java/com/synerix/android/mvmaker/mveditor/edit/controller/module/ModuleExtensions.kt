package com.synerix.android.mvmaker.mveditor.edit.controller.module

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView

/** Puts the freeze split's second half [mediaInfo] into the main track at [index] (addVideoClip). */
fun TrackView.updateVideoClip(index: Int, mediaInfo: MediaInfo) = addVideoClip(index, mediaInfo)
