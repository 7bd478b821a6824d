/*
 * Shows the curve-speed panel for one clip, made of a preset list, a Bezier curve view and header
 * and footer controls, all bound to a SpeedViewModel through data binding. The host must set
 * speedPresenter, mediaInfo and speedInfo before onViewCreated runs for their values to be used.
 * onViewCreated then selects a preset, copies it into speedInfo.speedCurveInfo, wires listener
 * objects that hold this fragment, and draws the curve. The companion helpers turn a curve
 * timestamp into a project seek position through the presenter, and refreshBaseLine maps a
 * timeline position the other way, onto the curve's baseline.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import common.LogUtils
import app.databinding.CurveSpeedBinding
import extensions.setClickAction

class CurveSpeedFragment : Fragment() {

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Gives both labels the larger of their two line counts so they stay the same height, and
         * a missing binding counts as one line. For example, if the max label wraps to 2 lines and
         * the min label to 1, both are set to 2.
         */
        fun syncTextLines(curveSpeedFragment: CurveSpeedFragment) {
            val maxLines = curveSpeedFragment.binding?.maxLabel?.lineCount ?: 1
            val minLines = curveSpeedFragment.binding?.minLabel?.lineCount ?: 1
            val totalLines = maxOf(maxLines, minLines)
            // lineCount is 0 while no text layout exists, so nothing is changed until layout has
            // happened.
            if (totalLines > 0) {
                curveSpeedFragment.binding?.maxLabel?.setLines(totalLines)
                curveSpeedFragment.binding?.minLabel?.setLines(totalLines)
            }
        }

        /**
         * Maps a curve-relative timestamp to a project position, seeks the current project there,
         * then passes the final position to func. It returns without seeking when the presenter or
         * its mapped value is missing.
         */
        fun seekToPosition(
            curveSpeedFragment: CurveSpeedFragment,
            timestamp: Long,
            updateMetadata: Boolean = false,
            func: ((Long) -> Unit)? = null
        ) {
            var seekPosition: Long
            // Only an empty, non-null speed string takes this branch, which adds the presenter's
            // trimOutMs to timestamp with no speed mapping. A null or non-empty speed adds the
            // clip's trimInUs first and maps the sum through toSpeedPosition. For example,
            // timestamp 500000 with trimInUs 2000000 gives 2500000 before mapping.
            if (curveSpeedFragment.speedInfo.speedCurveInfo?.speed != null && curveSpeedFragment.speedInfo.speedCurveInfo?.speed?.length == 0) {
                seekPosition = curveSpeedFragment.speedPresenter?.trimOutMs?.toLong()
                    ?: return

                seekPosition += timestamp
            } else {
                seekPosition = timestamp + (curveSpeedFragment.mediaInfo?.trimInUs ?: 0L)
                seekPosition =
                    curveSpeedFragment.speedPresenter?.toSpeedPosition(seekPosition)?.toLong()
                        ?: return
            }
            if (updateMetadata) {
                // With updateMetadata the position moves back by one, so 2500000 becomes 2499999.
                seekPosition -= 1
            }
            StreamingProjectManager.currentProject?.seekToUs(seekPosition)
            func?.invoke(seekPosition)
        }

        /** seekToPosition for Java callers: mask 2 leaves updateMetadata at false, mask 4 func at null. */
        @JvmStatic
        fun `seekToPosition$default`(
            curveSpeedFragment: CurveSpeedFragment,
            timestamp: Long,
            updateMetadata: Boolean,
            func: ((Long) -> Unit)?,
            mask: Int
        ) = seekToPosition(
            curveSpeedFragment,
            timestamp,
            if (mask and 2 != 0) false else updateMetadata,
            if (mask and 4 != 0) null else func
        )
    }

    /**
     * Supplies durations, trim offsets and position mapping, and applies speed changes. It is
     * cleared in onDetach, so every use goes through a null-checked call.
     */
    @JvmField var speedPresenter: SpeedFragmentListener? = null

    @JvmField var mediaInfo: MediaInfo? = null

    @JvmField var bezierView: NvBezierSpeedView? = null

    /**
     * Assigned in onCreateView and stays null if inflation yields nothing, which is why view
     * access goes through ?. calls.
     */
    @JvmField var binding: CurveSpeedBinding? = null

    @JvmField var selectedIndex = RecyclerView.NO_POSITION

    val editViewModel by activityViewModels<EditViewModel>()

    /**
     * Working speed settings for this panel. Its speedCurveInfo is filled from the selected
     * preset's deepCopy() rather than from the preset item itself.
     */
    @JvmField var speedInfo = SpeedInfo()

    /**
     * Preset adapter, built on first access by the SpeedCurveLoader initializer and attached to
     * presetList in onViewCreated.
     */
    val speedViewModel: CurveSpeedAdapter by lazy(SpeedCurveLoader(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: CurveSpeedBinding? =
            DataBindingUtil.inflate(inflater, R.layout.layout_curve_speed, container, false)
        binding = dataBinding
        // When inflation yields null, no view is returned and binding stays null.
        dataBinding ?: return null
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = IncludedLayouts(this).get(SpeedViewModel::class.java)
        return dataBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        speedPresenter = null
    }

    override fun onResume() {
        super.onResume()
        // speedStatus 2 resets the curve. It applies an empty SpeedInfo through the presenter,
        // restores every preset's speed from speedOriginal, selects and copies the first preset,
        // and moves the baseline and playhead to 0 before redrawing.
        if (mediaInfo?.speedInfo?.speedStatus == 2) {
            speedPresenter?.applySpeedInfo(SpeedInfo(), true)
            speedViewModel.values.forEach {
                it.speed = it.speedOriginal
            }
            speedViewModel.apply {
                if (values.size > 0) {
                    selectItem(values[0])
                }
            }
            speedInfo.apply {
                speedCurveInfo = speedViewModel.selectedItem?.deepCopy()
            }
            refreshBaseLine(0)
            seekToPosition(this, 0)
            refreshUi()
        }
        // Runs on every resume, whatever the status.
        binding?.viewModel?.isSpeedCurveEnabled?.l(speedInfo.isKeepAudioPitch)
        updateFxListMask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bezierView = binding?.curveView?.getChildrenBinding()?.bezierSpeedView
        binding?.presetList?.adapter = speedViewModel
        speedViewModel.apply {
            val currentItem = speedInfo.speedCurveInfo
            // Reselects the existing curve if speedInfo already has one, otherwise the first
            // preset. With neither, nothing is selected and speedCurveInfo stays null.
            if (currentItem != null || values.size > 0) {
                selectItem(currentItem ?: values[0])
            }
        }
        // Filled only when the host supplied no curve, so a passed-in curve is kept.
        if (speedInfo.speedCurveInfo == null) {
            speedInfo.speedCurveInfo = speedViewModel.selectedItem?.deepCopy()
        }
        // Each listener object receives this fragment so it can call back into its public methods
        // and fields.
        speedViewModel.itemClickListener = PresetItemClickListener(this)
        binding?.headerLayout?.setClickAction(HeaderLayoutClickAction(this))
        binding?.footerLayout?.setOnClickListener(CurveSpeedClickListener(this, 0))
        binding?.presetLayout?.setOnClickListener(CurveSpeedClickListener(this, 1))
        // Timeline updates from the shared EditViewModel are observed only for the view's
        // lifetime.
        editViewModel.secondaryLiveData?.observe(viewLifecycleOwner, Observer(TimelinePosHandler(this)))
        bezierView?.setOnBezierListener(CurveSpeedSeekListener(this))
        binding?.viewModel?.apply {
            updateOriginalDuration(mediaInfo?.originalVisibleDurationMs)
        }

        // The curve's time axis spans the presenter's original duration; this is skipped without a
        // presenter.
        speedPresenter?.originalDurationMs?.toLong()?.let {
            bezierView?.setDuring(it)
        }
        refreshUi()
        // Starts the baseline at the project's current timeline position.
        StreamingProjectManager.currentProject?.let {
            refreshBaseLine(it.timelinePositionUs)
        }

        updateFxListMask()
    }

    /**
     * Redraws only when the presenter's isSpeedValid accepts speedInfo. A missing presenter counts
     * as false.
     */
    fun applySpeed(currentTimeUs: Long, syncTimeline: Boolean) {
        val autoStatus = speedPresenter?.isSpeedValid(speedInfo) ?: false
        if (LogUtils.isLoggable(2)) {
            val message = "===>>>applyNewSpeed.applyNewSpeed: $autoStatus"
            Log.v("CurveSpeedFragment", message)
            if (LogUtils.extraLogEnabled) {
                LogHelper.e("CurveSpeedFragment", message)
            }
        }
        if (autoStatus) {
            refreshUi()
        }
    }

    /**
     * Pushes speedInfo and the selected preset into the views: the curve points, the curve
     * duration, the preset label and the preset control's enabled state.
     */
    fun refreshUi() {
        bezierView?.setSpeedPoint(speedInfo.speedCurveInfo?.speed)
        binding?.viewModel?.updateCurveDuration(
            (speedPresenter?.currentPositionMs ?: 0L) / 1000
        )
        (speedViewModel.selectedItem?.name)?.let {
            binding?.presetLabel?.let { label ->
                ViewUtils.setTextFromResourceName(label, it)
            }
        }
        // Posted so the label line counts are read after the new text has been laid out.
        bezierView?.post {
            syncTextLines(this)
        }
        // Listeners are rebound on every refresh, and each control gets its own integer code.
        binding?.backIcon?.setOnClickListener(CurveSpeedClickListener(this, 2))
        binding?.resetIcon?.setOnClickListener(CurveSpeedClickListener(this, 3))

        // The preset control is enabled only when the current curve reports isChanged; a null
        // curve disables it.
        if (speedInfo.speedCurveInfo?.isChanged == true) {
            binding?.presetLayout?.let {
                ViewUtils.setEnabledWithDimming(it, true)
            }
        } else {
            binding?.presetLayout?.let {
                ViewUtils.setEnabledWithDimming(it, false)
            }
        }
    }

    fun setFxListMaskVisible(visible: Boolean) {
        binding?.viewModel?.isLoading?.i(visible)
    }

    /**
     * The mask shows when the curve has no points: a null curve, a null speed and an empty string
     * all count.
     */
    fun updateFxListMask() {
        val shouldShow =
            speedInfo.speedCurveInfo?.speed?.isEmpty() ?: true
        if (LogUtils.isLoggable(2)) {
            val message = "showFxListMask: $shouldShow"
            Log.v("CurveSpeedFragment", message)
            if (LogUtils.extraLogEnabled) {
                LogHelper.e("CurveSpeedFragment", message)
            }
        }
        setFxListMaskVisible(shouldShow)
    }

    /**
     * Moves the curve baseline to match a project timestamp, the opposite direction of
     * seekToPosition. An empty speed string subtracts trimOutMs, so stamp 2500000 with trimOutMs
     * 2000000 gives 500000; otherwise the presenter's getTimelinePosition maps it. It returns
     * without change if the presenter is missing.
     */
    fun refreshBaseLine(stampUs: Long) {
        val updateTimeline: Long
        if (speedInfo.speedCurveInfo?.speed != null && speedInfo.speedCurveInfo?.speed?.length == 0) {
            updateTimeline =
                stampUs - (speedPresenter?.trimOutMs?.toLong() ?: return)
            bezierView?.setUpdateBaseLine(updateTimeline)
        } else {
            updateTimeline = speedPresenter?.getTimelinePosition(stampUs)?.toLong() ?: return
            if (LogUtils.isLoggable(2)) {
                val message = "===>setUpdateBaseLine.timeStamp: $updateTimeline"
                Log.v("CurveSpeedFragment", message)
                if (LogUtils.extraLogEnabled) {
                    LogHelper.e("CurveSpeedFragment", message)
                }
            }
            bezierView?.setUpdateBaseLine(updateTimeline)
        }
    }

    /**
     * Flips isKeepAudioPitch, passes speedInfo to the presenter's isSpeedValid, and hands the new
     * flag to the view model.
     */
    fun toggleReverse() {
        speedInfo.isKeepAudioPitch = !speedInfo.isKeepAudioPitch
        speedPresenter?.let {
            StreamingProjectManager.currentProject?.timelinePositionUs
            it.isSpeedValid(speedInfo)
        }
        binding?.viewModel?.isSpeedCurveEnabled?.l(speedInfo.isKeepAudioPitch)
    }
}
