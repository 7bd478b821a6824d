/*
 * Builds, only when invoked, the log text for a failed clip insertion, naming the media's
 * validFilePath.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo

private class InsertClipFailedMessage(private val mediaInfo: MediaInfo) : Function0<String> {

    override fun invoke(): String {
        return "insertClip failed: ${mediaInfo.validFilePath}"
    }
}
