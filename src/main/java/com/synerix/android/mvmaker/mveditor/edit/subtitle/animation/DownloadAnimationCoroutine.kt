package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.media.editorbase.download.ResDownloader
import java.io.File
import com.synerix.android.media.editorbase.download.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers

/**
 * Downloads url into targetDir with the upstream flow running on Dispatchers.IO. Each state goes to a
 * collector that unzips targetZipFile on success.
 */
internal suspend fun downloadAnimationCoroutine(
    url: String,
    targetDir: File,
    targetZipFile: File,
    animationWrapper: AnimationWrapper,
    callbackFlow: MutableSharedFlow<AnimationWrapper>,
) {
    val downloadRes = ResDownloader.download(targetDir, url)
    (downloadRes.flowOn(Dispatchers.IO) as Flow<DownloadState>).collect(
        AnimationDownloadCollector(
            targetZipFile,
            animationWrapper,
            callbackFlow
        )
    )
}
