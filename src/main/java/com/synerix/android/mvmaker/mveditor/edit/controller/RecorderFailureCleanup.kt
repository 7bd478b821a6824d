/*
 * Logs a failed voice recording, then deletes the file whose path the failure carries in its
 * message.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.text.TextUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils
import java.io.File

internal class RecorderFailureCleanup(
    private val result: RecorderResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = CommonUtils
        // Logging happens only when CommonUtils.isLevelEnabled(4) is true; the extra LogHelper
        // line is written only when debugEnabled is also true.
        val shouldLog =  adapter.isLevelEnabled(4)
        if (shouldLog) {
            android.util.Log.i("AudioEffectViewController", "voiceRecorder result error")
            if (adapter.debugEnabled) {
                com.synerix.android.lib.log.LogHelper.info("AudioEffectViewController", "voiceRecorder result error")
            }
        }
        // Removes the file left behind by the failed recording
        runCatching {
            // The cast throws if result is not a RecorderFailure; runCatching catches that, like
            // any file error, so the coroutine does not fail here.
            val audioPath = (result as RecorderFailure).message
            val directory = StickFileUtils.audioRecordDir
            // A null or empty path skips deletion, which also keeps the !! below from throwing; a
            // path to a file that no longer exists is left alone.
            if (!TextUtils.isEmpty(audioPath)) {
                val file = File(audioPath!!)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }
}
