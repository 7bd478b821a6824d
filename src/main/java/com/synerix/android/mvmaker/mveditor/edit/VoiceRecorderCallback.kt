/*
 * Turns the outcome of a voice recording into events on the view model's voiceEvents: onError
 * emits a failure carrying the path and the error, and onFinish emits a success built from the
 * view model's recording times and flag. Both callbacks first write a verbose log line when level
 * 2 is enabled, and write a second copy through LogHelper only when debugging is on.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceResultParam
import com.synerix.android.mvmaker.mveditor.edit.music.AudioWaveform

class VoiceRecorderCallback(

    val viewModel: EditViewModel,

    val startBox: kotlin.jvm.internal.Ref.IntRef,

    val endBox: kotlin.jvm.internal.Ref.LongRef,

    val recorder: AudioWaveform,

    val voicePath: String?,
) {

    fun onError(error: Throwable) {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("EditViewModel", "recorder onError()")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("EditViewModel", "recorder onError()")
            }
        }
        error.printStackTrace()
        // A missing path is sent as the text "null", so the failure always carries a string.
        viewModel.voiceEvents.tryEmit(
            RecorderFailure(
                voicePath ?: "null",
                error
            )
        )
    }

    fun onFinish() {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("EditViewModel", "recorder onFinish()")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("EditViewModel", "recorder onFinish()")
            }
        }
        // The duration is end minus start, so a start of 1,000 and an end of 4,500 give 3,500. The
        // path must be non-null here, or !! throws.
        val param = VoiceResultParam(
            viewModel.recordEndTime - viewModel.recordStartTime,
            voicePath!!,
            viewModel.recordFlag,
            viewModel.recordStartTime
        )
        viewModel.voiceEvents.tryEmit(RecorderSuccess(param))
    }
}
