package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * StreamingProjectManager.importMediaClips (a Java method taking the continuation) as a suspend
 * call for the Kotlin screens: returns once the new clips' paths are on the timeline.
 */
suspend fun importMediaClipsAwait(videoTrack: List<MediaInfo>, pipTrack: List<MediaInfo>?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        StreamingProjectManager.importMediaClips(videoTrack, pipTrack, continuation)
    }
