/*
 * Deferred action that, when invoked, adds its captured MediaInfo to the fragment's history.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.media.editorbase.base.MediaInfo

class ApplyMediaInfoLambda(
    private val fragment: LocalMusicFragment2,
    private val info: MediaInfo
) : () -> Unit {
    override fun invoke() {
        fragment.addToHistory(info)
    }
}
