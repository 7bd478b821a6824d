/*
 * Routes every collected value to the handler picked by kind, casting the untyped owner and extra
 * to what that kind needs. Kind 1 drives the video matting banner from task results, kinds 2 and 3
 * scroll an AI style list, kind 4 records and publishes a material's download state, kind 5 runs
 * an offer countdown, and any other kind moves a downloaded template. If owner or extra do not
 * have the type a branch casts to, that branch throws ClassCastException.
 */
package androidx.work.impl.constraints

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadIdle
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.synerix.android.mvmaker.mveditor.edit.ai.MattingEvent
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController
import com.synerix.android.mvmaker.mveditor.home.ai.AiFragment
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.reward.ProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import com.vidma.editor.R
import app.databinding.ItemCardBinding2
import app.databinding.SearchBinding3
import app.util2.AppHelper
import format.LogMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.LogConfig
import app.result.Cancelled
import app.result.Failed
import app.result.Loading
import app.result.Result
import app.result.Start
import app.result.UpdateEvent
import app.template.TemplateDetail
import ui.TimelineUtils

class k_2(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) :
    FlowCollector<Any?> {

    /**
     * Values that match no case in their kind's branch are dropped without any effect.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                when {
                    // The order of the cases matters: Loading is tested before the cast to Result,
                    // so any other value that is not a Result throws at the next case. A Result
                    // that the f0_2.m check accepts never reaches the UpdateEvent, Start,
                    // Cancelled or Failed cases.
                    value is Loading -> {
                        // extra is the label passed along with the Loading progress value.
                        MattingController.showMattingProgress(
                            owner as MattingController,
                            extra as String,
                            value.progress
                        )
                    }
                    kotlinx.coroutines.f0_2.m(value as Result) -> {
                        // On this outcome the state goes back to idle, the banner is hidden, and
                        // matting is applied again with true for the current media, if there is
                        // any.
                        VideoMattingHelper.state = MattingEvent.IdleEvent
                        (owner as MattingController).binding.lLMattingInfo.visibility = View.GONE
                        VideoMattingHelper.mediaInfo?.let {
                            MattingController.applyVideoMatting(it, true)
                        }
                    }
                    value is UpdateEvent || value is Start -> {
                        // Only Start makes the banner visible; UpdateEvent leaves the banner as it
                        // is, and both apply matting with false.
                        if (value is Start && (owner as MattingController).binding.lLMattingInfo.visibility != View.VISIBLE) {
                            (owner as MattingController).binding.lLMattingInfo.visibility = View.VISIBLE
                        }
                        VideoMattingHelper.mediaInfo?.let {
                            MattingController.applyVideoMatting(it, false)
                        }
                    }
                    // Cancelled only resets the state and hides the banner; matting is not applied
                    // again and the media filter stays.
                    value is Cancelled -> {
                        VideoMattingHelper.state = MattingEvent.IdleEvent
                        (owner as MattingController).binding.lLMattingInfo.visibility = View.GONE
                    }
                    value is Failed -> {
                        VideoMattingHelper.state = MattingEvent.IdleEvent
                        // The pending "removing background" banner job ends with the task.
                        (owner as MattingController).mattingJob?.let { if (it.isActive) it.cancel() }
                        (owner as MattingController).mattingJob = null
                        VideoMattingHelper.mediaInfo?.let {
                            val mediaInfo = it
                            val mattingController = owner as MattingController
                            AppHelper.clearMediaFilter(mediaInfo)
                            // The matting items are only refreshed when the failed media is the
                            // one in the clip now selected, so another clip's panel is left alone.
                            if (mediaInfo == mattingController.trackView.getCurVideoClipInfo()?.mediaInfo) {
                                AppHelper.updateMattingItems(mattingController.binding, false)
                            }
                        }
                        (owner as MattingController).binding.lLMattingInfo.visibility = View.GONE
                        // The failure message is shown even when no media info is set.
                        Toast.makeText(
                            (owner as MattingController).activity,
                            R.string.vidma_fail_remove_bg,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Kinds 2 and 3 share the same call; applyStyleList checks kind again to pick the
            // list.
            2 -> {
                applyStyleList(value as Boolean)
            }
            3 -> {
                applyStyleList(value as Boolean)
            }
            4 -> {
                // The state is stored on the material before it is published to the LiveData;
                // the download runs off the main thread, so the state is posted.
                BaseMaterial.setDownloadState(owner as BaseMaterial, value as DownloadState)
                // Setting the shared BooleanRef lets the code holding it see that the download
                // finished.
                if (value is DownloadSuccess) {
                    (extra as Ref.BooleanRef).element = true
                    (owner as BaseMaterial).getDownloadStateLiveData()
                        .postValue(value as DownloadState)
                    val material = owner as BaseMaterial
                    // The local path is only logged when level 3 is loggable and recording is on.
                    if (LogConfig.isLoggable(3)) {
                        val message = LogMessages.build(
                            "await2LoadMaterial() localPath : ",
                            material.getLocalPath(),
                            "MediaMaterial"
                        )
                        if (LogConfig.recordEnabled) {
                            LogHelper.log("MediaMaterial", message)
                        }
                    }
                } else if (value is DownloadProgress) {
                    (owner as BaseMaterial).getDownloadStateLiveData()
                        .postValue(value as DownloadState)
                } else {
                    if (value is DownloadIdle) {
                        (owner as BaseMaterial).getDownloadStateLiveData()
                            .postValue(value as DownloadState)
                        return
                    }
                    // A DownloadState of any other type is stored on the material by the call
                    // above but is not posted.
                    if (value is DownloadError) {
                        (owner as BaseMaterial).getDownloadStateLiveData()
                            .postValue(value as DownloadState)
                    }
                }
            }
            5 -> {
                // A remaining time of, for example, 5 updates the countdown; 0 or a negative value
                // hides the timer and lays out the offer text without it.
                if ((value as Number).toLong() > 0) {
                    (owner as CountdownTimer).updateCountdown(value.toLong())
                } else {
                    (extra as ProFeatureTrialDialog).binding.lLTimer.visibility = View.GONE
                    // tvOffer is kept so the changed params can be set back on the same view, and
                    // setting them asks for a new layout.
                    val tvOffer = (extra as ProFeatureTrialDialog).binding.tvOffer
                    (extra as ProFeatureTrialDialog).binding.tvOffer.gravity = Gravity.LEFT
                    val layoutParams = (extra as ProFeatureTrialDialog).binding.tvOffer.layoutParams as ConstraintLayout.LayoutParams
                    // The text is anchored to the start of ivCard with a 20dp start margin and a
                    // fixed width of 300dp, and it is aligned left.
                    layoutParams.startToStart = R.id.ivCard
                    layoutParams.setMarginStart(TimelineUtils.dpToPx(20.0f))
                    layoutParams.width = TimelineUtils.dpToPx(300.0f)
                    tvOffer.setLayoutParams(layoutParams)
                }
            }
            else -> {
                // For any other kind, including 0, only DownloadSuccessEvent has an effect, and
                // extra must then be a TemplateDetail whose id names the target.
                if (value is DownloadSuccessEvent) {
                    TemplateImportUtil.moveToTemplateDir(value.path, (extra as TemplateDetail).id)
                }
            }
        }
    }

    /**
     * The list is read from ItemCardBinding2.
     */
    fun applyStyleList(value: Boolean) {
        // emit reaches this only for kinds 2 and 3, so owner must be an AiFragment in both cases.
        when (kind) {
            // Kind 2 is the text-to-image panel (SearchBinding3), kind 3 the image-to-image one.
            2 -> {
                AiFragment.scrollToSelectedStyle(owner as AiFragment, (extra as SearchBinding3).recyclerView)
            }
            else -> {
                AiFragment.scrollToSelectedStyle(
                    owner as AiFragment,
                    (extra as ItemCardBinding2).rvAiStyle as RecyclerView
                )
            }
        }
    }
}

// BaseMaterial keeps these as Kotlin properties.
private fun BaseMaterial.getDownloadStateLiveData() = downloadStateLiveData
/**
 * May be null, which is passed on into the log message as it is.
 */
private fun BaseMaterial.getLocalPath(): String? = localPath
