/*
 * Runs as a suspend block that applies or starts background removal for one clip, working through
 * the shared state of VideoMattingHelper. If the check run on the IO dispatcher returns true, the
 * existing result is applied at once and any running job is cancelled. Otherwise, when nothing is
 * processing, it claims the processing flag and makes sure a live scope exists. It then builds a
 * MattingTask, installs a tap handler and a lifecycle-bound event collector once per binding, and
 * launches the task in that scope. Every path ends with controller.mattingActive set to false.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.matting

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.impl.constraints.k_2
import app.reflect.ViewExtensions
import app.util.CommonUtils
import app.util2.AppHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.MattingEvent
import com.synerix.android.mvmaker.mveditor.edit.ai.MattingStateProvider
import com.synerix.android.mvmaker.mveditor.edit.ai.MattingTask
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper
import com.bumptech.glide.c_2
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * A suspend function object, so a coroutine builder can run it; its only state is the controller
 * and the clip it was built for.
 */
class HandleMattingLambda internal constructor(
    private val controller: MattingController,
    private val curMediaInfo: MediaInfo
) : suspend () -> Unit {
    /** The Java callers' form, with the continuation slot they pass (null). */
    internal constructor(controller: MattingController, curMediaInfo: MediaInfo, unused: kotlin.coroutines.Continuation<*>?) : this(controller, curMediaInfo)


    override suspend fun invoke() {
        // The check runs off the main thread, and its Boolean alone picks between applying a
        // result and starting a new task.
        val isOnMattingMap = withContext(Dispatchers.IO) {
            c_2.r0(curMediaInfo)
        }
        if (isOnMattingMap) {
            controller.applyMattingVideo(curMediaInfo, true)
            AppHelper.updateMattingItems(controller.binding, true)
            
            // 清理当前正在运行的任务（如果有的话）
            controller.mattingJob?.let {
                if (it.isActive) it.cancel()
            }
            // The field is cleared even when the job had already finished, so later calls see no
            // job.
            controller.mattingJob = null
            controller.binding.lLMattingInfo.visibility = View.GONE
            controller.mattingActive = false
            return
        }

        var task: MattingTask? = null
        if (!VideoMattingHelper.isProcessing()) {
            AppHelper.updateMattingItems(controller.binding, true)
            
            // isProcessing() and the flag from getProcessing() are checked separately; if the flag
            // is already set here, only an error is logged and task stays null, so nothing is
            // launched below.
            if (VideoMattingHelper.getProcessing().get()) {
                CommonUtils.logError(
                    "VideoMattingHelper",
                    MattingStateProvider.IN_MATTING_MESSAGE
                )
            } else {
                // The flag is set and progress zeroed before the task exists, so a later call
                // takes the logging branch instead of building a second task.
                VideoMattingHelper.getProcessing().set(true)
                VideoMattingHelper.getProgress().set(0)
                VideoMattingHelper.mediaInfo = curMediaInfo

                val scope = VideoMattingHelper.scope
                // A missing or inactive scope is replaced by a new one on Dispatchers.Default; the
                // log line only records the old scope's state.
                if (scope == null || !CommonUtils.isScopeActive(scope)) {
                    if (CommonUtils.isLevelEnabled(Log.INFO)) {
                        val msg = "method->processVideo scope isActive: " +
                                VideoMattingHelper.scope?.let { CommonUtils.isScopeActive(it) }
                        Log.i("VideoMattingHelper", msg)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("VideoMattingHelper", msg)
                        }
                    }
                    VideoMattingHelper.scope =
                        CommonUtils.createScope(Dispatchers.Default)
                }
                task = MattingTask(curMediaInfo)
            }

            val binding = controller.binding
            // The tag marks that the tap handler and collector are already installed on this
            // binding, so they are added once; a null tag counts as an empty string.
            if ((binding.durationText.tag ?: "") != "top_tip_tag_key") {
                binding.durationText.tag = "top_tip_tag_key"
                // A tap while processing calls applyMediaInfo for the clip being processed, and
                // calls updateMattingItems with false when that clip is the one selected in the
                // track view.
                ViewExtensions.setOnClickAction(binding.lLMattingInfo) {
                    if (VideoMattingHelper.isProcessing()) {
                        VideoMattingHelper.mediaInfo?.let { info ->
                            AppHelper.applyMediaInfo(info, null)
                            val clipInfo = controller.trackView.getCurVideoClipInfo()
                            if (info == clipInfo?.mediaInfo) {
                                AppHelper.updateMattingItems(controller.binding, false)
                            }
                        }
                        m_2.j0("ve_3_28_video_removebg_exit")
                    }
                }

                controller.activity.lifecycleScope.launch {
                    // The block restarts each time the activity reaches RESUMED and is cancelled
                    // when it drops below that state, so results that arrive while paused are
                    // handled on return.
                    controller.activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (!VideoMattingHelper.isProcessing()) {
                            controller.binding.lLMattingInfo.visibility = View.GONE
                        }
                        // A pending success or failure is handled once and then reset to
                        // IdleEvent, so the next resume does not handle it again.
                        if (VideoMattingHelper.state != MattingEvent.IdleEvent) {
                            when (VideoMattingHelper.state) {
                                MattingEvent.SuccessEvent -> {
                                    VideoMattingHelper.mediaInfo?.let { info ->
                                        controller.applyMattingVideo(info, true)
                                    }
                                }

                                MattingEvent.FailEvent -> {
                                    VideoMattingHelper.mediaInfo?.let { info ->
                                        AppHelper.clearMediaFilter(info)
                                        val clipInfo = controller.trackView.getCurVideoClipInfo()
                                        if (info == clipInfo?.mediaInfo) {
                                            AppHelper.updateMattingItems(controller.binding, false)
                                        }
                                    }
                                }

                                else -> {}
                            }
                            VideoMattingHelper.state = MattingEvent.IdleEvent
                        }

                        val text = controller.activity.resources.getString(R.string.vidma_removing_background)
                        // Collection suspends for as long as the activity stays resumed; the
                        // collector is built from the controller and the removing-background text.
                        VideoMattingHelper.getEventFlow().collect(k_2(1, controller, text))
                    }
                }
            }
            // The task starts once the collector above listens (yield lets its start run first), so
            // that none of the task's events is lost.
            task?.let {
                yield()
                VideoMattingHelper.scope?.launch(block = it)
            }
        }
        // This line is also reached when processing was already running, and in that case nothing
        // new is started.
        controller.mattingActive = false
    }
}
