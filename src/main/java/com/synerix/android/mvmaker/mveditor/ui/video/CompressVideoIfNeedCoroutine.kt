/*
 * Walks a media list and routes each item by its shorter side. Items of 2160 or more go to the
 * view model's probeMedia with processMedias. With video optimization on, two kinds also go there:
 * videos whose provider is neither pixabay nor greenscreen and whose shorter side is above
 * limitResolution, and images of 1440 or more. Every other item gets its trim points copied from
 * its processInfo. The caller's forceCompress flag is cleared only by the optimization branch.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import app.util.CommonUtils
import kotlin.jvm.internal.Ref

suspend fun compressVideoIfNeedCoroutine(list:ArrayList<MediaInfo>, viewModel:AlbumViewModel,processMedias:ArrayList<MediaInfo>,isVideoOptimization:Boolean,limitResolution:Int,forceCompress:Ref.BooleanRef) {
    val iterator = list.iterator()
    while(iterator.hasNext()) {
        val mediaInfo = iterator.next() as MediaInfo
        val resolution = mediaInfo.resolution
        // The shorter side picks the tier, so both 3840x2160 and 2160x3840 give 2160.
        val min = minOf(resolution.first.toInt(),  resolution.second.toInt())
        if (CommonUtils.isLevelEnabled(3) == true) {
            val msg = "compressVideosIfNeed videoRes=" + min
            Log.d("AlbumViewModel", msg)
            if (CommonUtils.debugEnabled==true) {
                LogHelper.debug("AlbumViewModel", msg)
            }
        }
        // This check runs before the optimization flag is read and leaves forceCompress unchanged.
        if (min >= 2160) {
            viewModel.probeMedia(mediaInfo, processMedias)
            continue
        }
        if (isVideoOptimization==true) {
            // && binds tighter than ||. With limitResolution 1080, a 1080 video is kept, a 1440
            // video is probed and a 1440 image is probed.
            if (mediaInfo.provider != "pixabay" && mediaInfo.provider != "greenscreen" && mediaInfo.isVideo==true && min>limitResolution || mediaInfo.isImage==true && min>=1440) {
                viewModel.probeMedia(mediaInfo, processMedias)
                forceCompress.element = false
                continue
            }
        }

        val processInfo = mediaInfo.processInfo
        if(processInfo!=null) {
            if (processInfo.startMs > 0) {
                mediaInfo.trimInMs = processInfo.startMs
            }
            // The out point is absolute: start 500 with duration 3000 gives trimOutMs 3500. A
            // non-positive start or duration leaves that field unchanged.
            if (processInfo.durationMs > 0) {
                mediaInfo.trimOutMs = processInfo.startMs + processInfo.durationMs
            }
        }


    }
}
