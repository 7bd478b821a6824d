/*
 * Marks a MediaInfo's resolution unknown as (-1, -1), which INVALID_RESOLUTION accepts.
 */
package com.synerix.android.mvmaker.mveditor.data

import com.synerix.android.media.editorbase.base.MediaInfo

class ResetResolutionAction(private val videoInfo: MediaInfo) : functions.Block0 {

    override fun invoke() {
        videoInfo.resolution = Pair(-1, -1)
    }
}
