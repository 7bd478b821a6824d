/*
 * Lazily produces the failure message for bad AudioRecord constructor arguments; the text is built
 * only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.record

import audio.AudioRecordParams

class AudioRecordNewArgsError(private val recordParams: AudioRecordParams) : () -> Any {

    override fun invoke(): Any {
        return "fail to create AudioRecorder. Bad arguments to new AudioRecord $recordParams"
    }
}
