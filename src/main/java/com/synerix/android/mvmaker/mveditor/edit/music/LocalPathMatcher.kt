package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo

/**
 * Predicate matching a media entry that refers to the same local file.
 */
class LocalPathMatcher(
    private val mediaInfo: MediaInfo
) : Function1<MediaInfo, Boolean> {

    override fun invoke(it: MediaInfo): Boolean {
        // Matching uses localPath alone; every other field is ignored.
        return it.localPath == mediaInfo.localPath
    }
}
