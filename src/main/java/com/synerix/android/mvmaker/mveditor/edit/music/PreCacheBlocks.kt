/*
 * Wraps one VideoPreCacher.preCacheVideo call as a suspend block for a launch, turning the untyped
 * callback it is built with into the typed one preCacheVideo takes; the continuation argument is
 * never used.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import app.template.TemplateCollection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pre-cache job VideoPreCacher launches (`new PreCacheVideoCoroutine(cacher, url, callback,
 * video, list, continuation)`): runs preCacheVideo for [videoUrl].
 */
class PreCacheVideoCoroutine(
    private val cacher: VideoPreCacher,
    private val videoUrl: String,
    private val callback: Function2<Any?, Any?, Any?>?,
    private val video: TemplateCollection,
    private val videosList: List<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null callback stays null; otherwise each ready report (video, ok) is passed on to the
        // callback unchanged.
        val onReady: ((TemplateCollection, Boolean) -> Unit)? = callback?.let { cb -> { v, ok -> cb(v, ok) } }
        @Suppress("UNCHECKED_CAST")
        cacher.preCacheVideo(videoUrl, onReady, video, videosList as List<TemplateCollection>)
    }
}
