/*
 * Downloads one video-effect archive from url into file with the download flow running on the IO
 * dispatcher. Each reported state goes to a VideoFxDownloadCollector, which updates the wrapper's
 * state, unzips targetZipFile on success and pushes the wrapper to callbackFlow.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.synerix.android.media.editorbase.download.ResDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

class DownloadFxCoroutine(
    private val url: String,
    private val file: File,
    private val targetZipFile: File,
    private val videoFxWrapper: VideoFxWrapper,
    private val callbackFlow: MutableSharedFlow<VideoFxWrapper>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the download flow completes; flowOn moves only the upstream download to IO,
     * so the collector runs in the caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (ResDownloader.download(file, url) as kotlinx.coroutines.flow.Flow<com.synerix.android.media.editorbase.download.DownloadState>)
            .flowOn(Dispatchers.IO)
            .collect(
                VideoFxDownloadCollector(
                    targetZipFile = targetZipFile,
                    videoFxWrapper = videoFxWrapper,
                    callbackFlow = callbackFlow
                )
            )
    }
}
