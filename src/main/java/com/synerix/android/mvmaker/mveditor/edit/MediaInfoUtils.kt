package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo

/** Media-info steps shared by the editors. */
object MediaInfoUtils {
    /**
     * Gives [target] the frame size of [source] (a freeze frame takes the size of the clip it was
     * grabbed from, FreezeFrameThumbnailTask).
     */
    @JvmStatic
    fun applyResolution(source: MediaInfo, target: MediaInfo) {
        target.resolution = source.resolution.first to source.resolution.second
    }
}
