/*
 * Runs one video matting job as a suspending function: it signals loading, processes the media,
 * reports any thrown error, and in finally tears down the helper's shared matting state.
 */
package com.synerix.android.mvmaker.mveditor.edit.ai

import com.synerix.android.media.editorbase.base.MediaInfo
import i2.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import app.result.Loading

class MattingTask(
    private val mediaInfo: MediaInfo
) : suspend (CoroutineScope) -> Unit {

    // Emits the loading state, runs the video matting and always clears the matting state afterwards.
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            VideoMattingHelper.getEventFlow().emit(Loading(0))
            VideoMattingHelper.processVideo(mediaInfo)
        } catch (ex: Throwable) {
            ErrorReporter.report(ex)
        } finally {
            // Finally runs after success and failure alike, so the processing flag is cleared and
            // the action is released and nulled before a later job starts.
            VideoMattingHelper.getProcessing().set(false)
            VideoMattingHelper.mattingAction?.release()
            VideoMattingHelper.mattingAction = null
            // Reset is deferred until processing has ended and runs only when the reset flag is
            // set.
            if (VideoMattingHelper.getResetFlag().get()) {
                VideoMattingHelper.reset()
            }
        }
    }
}
