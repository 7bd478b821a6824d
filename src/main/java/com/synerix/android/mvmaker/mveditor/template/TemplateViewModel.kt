/*
 * Holds the template editor's state flags and a one-way event stream: postEvent emits on
 * eventChannel, and screens collect eventFlow. applyImageFilterPaths finds image clips that have
 * filters, looks up or builds their mask files on the IO dispatcher through applyCoverPath, then
 * reapplies their effects on the current project. seekToRange pauses playback and plays the live
 * window over a range of the timeline. The companion functions need no instance; the member
 * versions only forward to them.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File

/**
 * eventChannel has no replay and no buffer, so an event reaches only collectors subscribed at the
 * moment it is emitted.
 */
class TemplateViewModel : ViewModel() {
    /**
     * 加载中标记
     */
    @JvmField val loadingState: androidx.lifecycle.p0_2<Boolean> = androidx.lifecycle.p0_2(true)

    /**
     * 繁忙标记
     */
    @JvmField val busyState: androidx.lifecycle.p0_2<Boolean> = androidx.lifecycle.p0_2(false)

    /** Set once the template's media (mattings included) has loaded (TemplateEditViewController.loadTemplate). */
    @JvmField val loadFinished = androidx.lifecycle.p0_2(false)

    /** The edit panels' refresh signal: true once the template's clips are loaded (loadFinished). */
    val clipList: androidx.lifecycle.p0_2<Boolean> get() = loadFinished

    /**
     * 事件通道
     */
    val eventChannel = MutableSharedFlow<EditEvent>()

    /**
     * 事件流
     */
    val eventFlow = eventChannel.asSharedFlow()

    /** The holder of eventFlow that collectors name: the view model itself. */
    val eventHolder: TemplateViewModel get() = this

    /**
     * 待处理标记
     */
    val pendingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 发送事件
     */
    fun postEvent(event: EditEvent) {
        // Launching in viewModelScope lets the caller return at once while emit waits for
        // collectors. Pending emits are cancelled when the view model is cleared.
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * 重新应用图片滤镜蒙版
     */
    suspend fun applyImageFilterPaths(project: MediaEditProject) {
        // Only image clips that carry a filter are gathered, from both the main track and
        // picture-in-picture.
        val list = ArrayList<MediaInfo>()
        val allMediaDataForApplyFilter =
            (project.mediaInfos + project.pipClips)
        for (mediaInfo in allMediaDataForApplyFilter) {
            if (mediaInfo.isImage && mediaInfo.filterData.filterInfo != null) {
                list.add(mediaInfo)
            }
        }
        // Masks are looked up or built off the main thread, with a new ImageMattingHelper for each
        // clip.
        withContext(Dispatchers.IO) {
            list.forEach {
                applyCoverPath(
                    it,
                    ImageMattingHelper()
                )
            }
        }
        // Checked after the IO work: with no current project the new filter paths stay set, but no
        // effect is reapplied.
        val currentProject = StreamingProjectManager.currentProject ?: return
        for (mediaInfo in list) {
            // A clip whose filterInfo is now null is skipped.
            val filterInfo = mediaInfo.filterData.filterInfo ?: continue
            // Reapplies each filter by its type so the project uses the filterPath set above.
            currentProject.applyEffectAndRefresh(mediaInfo, filterInfo.type)
        }
    }

    /** The companion's seekToRange, for callers that hold the view model. */
    fun seekToRange(start: Long, end: Long, mLiveWindow: MSLiveWindow, isChange: Boolean) =
        Companion.seekToRange(start, end, mLiveWindow, isChange)

    /** The companion's applyCoverPath, for callers that hold the view model. */
    fun applyCoverPath(mediaInfo: MediaInfo, maskHelper: ImageMattingHelper) =
        Companion.applyCoverPath(mediaInfo, maskHelper)

    companion object {
        fun seekToRange(
            start: Long,
            end: Long,
            mLiveWindow: MSLiveWindow,
            isChange: Boolean,
        ) {
            // Nothing plays when no project is current.
            val currentProject = StreamingProjectManager.currentProject ?: return
            // Playback is paused first so the seeks below act on a stopped timeline.
            if (StreamingContextController.isPlaying()) {
                StreamingContextController.pauseTimeline()
            }
            // With isChange the timeline moves to start before the position is read.
            if (isChange) {
                currentProject.seekToUs(start)
            }
            val currentPosition = currentProject.timelinePositionUs
            // Times are microseconds, as given to seekToUs, and are divided by 1000 for playRange.
            // right stops the range 40,000 µs before end.
            val repeatTime: Long = 40000
            val right = end - repeatTime
            if (start <= currentPosition && currentPosition < right) {
                // Example with start 1,000,000 and end 3,000,000, so right is 2,960,000: at
                // 2,930,000 only 30,000 remain. Playback therefore restarts at start with
                // playRange(1000, 2960).
                if (right - currentPosition <= repeatTime) {
                    currentProject.seekToUs(start)
                    mLiveWindow.playRange(start / 1000, right / 1000)
                } else {
                    // At 1,500,000 playback continues from the current point: playRange(1501,
                    // 2960).
                    mLiveWindow.playRange(currentPosition / 1000 + 1, right / 1000)
                }
            } else {
                // A position outside start..right, such as 3,100,000, jumps back to start and
                // calls playRange(1001, 2960).
                currentProject.seekToUs(start)
                mLiveWindow.playRange(start / 1000 + 1, right / 1000)
            }
        }

        fun applyCoverPath(mediaInfo: MediaInfo, maskHelper: ImageMattingHelper) {
            val originalPath = mediaInfo
            // The mask file is named after getNameFromPath plus .jpg, inside the directory from
            // StickFileUtils.getFileName(segmentDir).
            val fileName = "${originalPath.getNameFromPath()}.jpg"
            val result: Pair<Boolean, String>? =
                StickFileUtils.getFileName(StickFileUtils.segmentDir)?.let {
                    val targetFile = File(it, fileName)
                    Pair(targetFile.exists(), targetFile.absolutePath)
                }
            val coverPath: String?
            if (result == null || !result.first) {
                coverPath = maskHelper.createMask(mediaInfo)
            } else {
                coverPath = result.second
            }
            // A null or empty path logs and sets filterPath to an empty string. With no filterInfo
            // or vfxSegment, neither assignment has any effect.
            if (coverPath.isNullOrEmpty()) {
                Logger.log("TemplateViewModel", TemplateLogMessages.MASK_PATH_EMPTY)
                mediaInfo.filterData.filterInfo?.vfxSegment?.filterPath = ""
            } else {
                mediaInfo.filterData.filterInfo?.vfxSegment?.filterPath = coverPath
            }
        }
    }
}
