/*
 * Pre-caches one template video and then recurses over the rest of the list. After a one-second
 * wait, it makes a series of calls on the cache for the URL and runs a cache task from the cached
 * offset. It then stores success per URL in cachedFlags and reports the result through onReady.
 * cacheOffset and cacheTask live on the VideoPreCacher, so they always describe the URL handled
 * most recently.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.net.Uri
import android.util.Log
import callback.SamplesFetcher2
import com.synerix.android.lib.log.LogHelper
import kotlinx.coroutines.delay
import logging.LogUtils
import app.template.TemplateCollection
import java.util.Collections

internal suspend fun VideoPreCacher.preCacheVideo(
    videoUrl: String,
    onReady: ((TemplateCollection, Boolean) -> Unit)?,
    templateCollection: TemplateCollection,
    videosList: List<TemplateCollection>
) {

    // delay suspends without blocking, and cancelling the coroutine here stops the chain before
    // any cache work starts.
    delay(1000)
    val uri = Uri.parse(videoUrl)
    cacheOffset = (cacheDataSource.a as qa.u_2).g(0L, bufferSize, videoUrl)
    val dataSpec = pa.m_2(
        uri, cacheOffset - cacheOffset, 1, null,
        Collections.emptyMap(), cacheOffset, bufferSize,
        videoUrl, 0, null
    )
    val listener = SamplesFetcher2(this, 16)
    (cacheDataSource.a as qa.u_2).g(cacheOffset, bufferSize, videoUrl)
    (cacheDataSource.a as qa.u_2).h(videoUrl, cacheOffset, bufferSize)
    (cacheDataSource.a as qa.u_2).j(videoUrl, cacheOffset, bufferSize)
    // runCatching turns any failure of the task into a failed result instead of an exception, so
    // cachedFlags and onReady are still updated. cacheTask is assigned before the task runs.
    val cacheObj = Result.runCatching {
        qa.j_2(
            cacheDataSource, dataSpec,
            buffer, listener
        ).also { cacheTask = it }.a()
    }
    val isSuccess = cacheObj.exceptionOrNull() == null
    cachedFlags[videoUrl] = isSuccess
    //传递
    if (onReady != null) {
        onReady(templateCollection, isSuccess)
    }
    // With fewer than two entries there is nothing after the head, so the chain ends here. It logs
    // at info level only when level 4 is loggable.
    if (videosList.size < 2) {
        if (LogUtils.isLoggable(4)) {
            Log.i(
                "VideoCacheUtil",
                "method->preCacheVideo no more cache video"
            )
            if (LogUtils.writeToFile) {
                LogHelper.info(
                    "VideoCacheUtil",
                    "method->preCacheVideo no more cache video"
                )
            }
        }
        return
    }
    // Drops the first entry before recursing, so a three-entry list continues with the remaining
    // two.
    preCacheVideo(videosList.subList(1, videosList.size), onReady)
}
