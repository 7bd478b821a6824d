/*
 * Callback that, when invoked, seeks the held controller to its clip, passing false as the second
 * argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

class ClipSelectAction(private val controller: ClipEditController, private val mediaInfo: MediaInfo) :
    () -> Unit {
    override fun invoke() {
        controller.seekToClip(mediaInfo, false)
    }
}
