/*
 * When selection is cleared, selects in the track view the clip at mediaInfo's position in the
 * project's mediaInfos; a true value does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView

class PipTrackSelectLambda(
    private val controller: ClipEditController,
    private val mediaInfo: MediaInfo
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (!selected) {
            val project = StreamingProjectManager.currentProject ?: return
            val index = project.mediaInfos.indexOf(mediaInfo)
            // indexOf gives -1 when mediaInfo is absent from the list, and then no clip is
            // selected.
            if (index >= 0) {
                TrackView.selectClipAt(
                    controller.trackView, index, true, false, false, 28
                )
            }
        }
    }
}
