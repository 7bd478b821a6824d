/*
 * Deletes the audio file a successful recording produced, taking its path from the success
 * result's params.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.text.TextUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class RecorderSuccessCleanup(
    private val result: RecorderResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Removes the recorded audio file
        runCatching {
            // A result that is not a RecorderSuccess makes this cast throw, and runCatching
            // catches it along with any delete error.
            val audioPath = (result as RecorderSuccess).params.filePath
            val directory = StickFileUtils.audioRecordDir
            // Null or empty paths skip deletion, so the !! on the next line only runs on a
            // non-empty path.
            if (!TextUtils.isEmpty(audioPath)) {
                val file = File(audioPath!!)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }
}
