package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess
import kotlinx.coroutines.CoroutineScope
import java.io.File

// The audio controller's steps after a voice recording ended without a clip (EditStateCollector
// kind 0). The trailing argument of each task is the continuation slot of its launch, unused.

/** A voice recording failed: the error's message goes with the event. */
class VoiceFailEventParams(private val message: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("msg", message)
    }
}

/** Path of the file a recorder result names: the failure's message is the recording's path. */
private fun RecorderResult.recordingPath(): String? = when (this) {
    is RecorderFailure -> message
    is RecorderSuccess -> params.path
    else -> null
}

/** Deletes what a recording left behind (run on the IO dispatcher). */
private fun deleteRecording(result: RecorderResult) {
    val path = result.recordingPath()
    if (!path.isNullOrEmpty() && path != "null") {
        File(path).delete()
    }
}

/** A failed recording: its partial file is deleted. */
class VoiceFailIoTask(private val result: RecorderResult, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteRecording(result)
}

/** A cancelled recording: its file is deleted, no clip is made. */
class VoiceCancelIoTask(private val result: RecorderResult, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteRecording(result)
}
