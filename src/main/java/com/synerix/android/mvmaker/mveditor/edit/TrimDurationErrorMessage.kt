/*
 * Builds a message showing the trim-in and trim-out values. They are read when the message is
 * invoked, not when it is created.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo

class TrimDurationErrorMessage(private val mediaInfo: MediaInfo) : () -> String {

    override fun invoke(): String {
        val trimIn = mediaInfo.trimInMs
        val trimOut = mediaInfo.trimOutMs
        return "trimDuration is illegal trimInMs: $trimIn trimOutMs: $trimOut"
    }
}
