package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.media.editorbase.download.ResDownloader
import java.io.File
import com.synerix.android.media.editorbase.download.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.n0_2

/**
 * Downloads url into targetDir with the upstream flow running on n0_2.b. Each state goes to a
 * collector that unzips targetZipFile on success.
 */
internal suspend fun downloadAnimationCoroutine(
    url: String,
    targetDir: File,
    targetZipFile: File,
    animationWrapper: AnimationWrapper,
    callbackFlow: i0_2<AnimationWrapper>,
) {
    val downloadRes = ResDownloader.download(targetDir, url)
    (downloadRes.flowOn(n0_2.b) as Flow<DownloadState>).collect(
        AnimationDownloadCollector(
            targetZipFile,
            animationWrapper,
            callbackFlow
        )
    )
}
