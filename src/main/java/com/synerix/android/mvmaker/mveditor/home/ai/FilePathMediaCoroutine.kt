/*
 * Turns one file path into a single-entry media list, fills in its format details, then on the
 * main thread imports it, starts a new project with it, and closes the host activity with
 * RESULT_OK. The class is itself a suspend block taking a CoroutineScope, so it can be handed
 * straight to a coroutine launch.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.app.Activity.RESULT_OK
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FilePathMediaCoroutine(
    val filePath: String,
    val host: AiProcessActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form a launch takes as its block. */
    constructor(filePath: String, host: AiProcessActivity, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(filePath, host)

    /**
     * The scope is ignored; all the work happens in run().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val file = File(filePath)
        val media = MediaInfo().apply {
            localPath = filePath
            mediaType = 1
            name = file.name
            size = file.length().toInt()
            mimeType = ""
            bucketName = "DEFAULT"
            artist = ""
            durationMs = 300_000L
            trimOutMs = 3_000L
        }
        val mediaList = arrayListOf<MediaInfo>()
        mediaList.add(media)
        MediaRepository.lock.getInstance(coil.request.p_2.c())
        // The format update runs on whatever dispatcher called run(), before the switch to Main.
        MediaRepository.updateFormatSilently(StreamingContextProvider.getStreamingContext(), media)
        // Main.immediate skips a re-dispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            com.synerix.android.mvmaker.mveditor.home.importMediaClipsAwait(mediaList, null)
            // The project is started and the host finished only if the list is non-empty once
            // importMediaClipsAwait returns.
            if (mediaList.isNotEmpty()) {
                TimelineEditUtils.startProjectWithMedia(host, mediaList)
                host.setResult(RESULT_OK)
                host.finish()
            }
        }
    }
}
