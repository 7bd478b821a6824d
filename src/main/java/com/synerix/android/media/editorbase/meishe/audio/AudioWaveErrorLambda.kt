/*
 * Logs the load failure under the AudioWaveRepo tag, then emits the throwable wrapped in an Error
 * to the given collector.
 */
package com.synerix.android.media.editorbase.meishe.audio

import app.result.Error
import app.result.Result
import app.util.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

class AudioWaveErrorLambda {
    suspend operator fun invoke(collector: FlowCollector<Result>, throwable: Throwable) {
        CommonUtils.logError("AudioWaveRepo", AudioWaveProvider.loadFailureMessage, throwable)
        collector.emit(Error(throwable))
    }
}
