package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaListCallbackAction(private val thisApply:VidmaMediaItemAdapter): Function1<List<MediaInfo>, Unit> {
    override fun invoke(p1: List<MediaInfo>) {
        val mediaInfos = p1
        // Forwards the received list to the adapter as is.
        thisApply.c(mediaInfos)
    }


}
