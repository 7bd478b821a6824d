/*
 * Builds a failure message for AudioRecorder creation, with the params' string form, only when
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.record

import audio.AudioRecordParams

class AudioRecordArgsError(private val params: AudioRecordParams) : () -> Any {

    override fun invoke(): Any {
        return "fail to create AudioRecorder. Bad arguments: $params)"
    }
}
