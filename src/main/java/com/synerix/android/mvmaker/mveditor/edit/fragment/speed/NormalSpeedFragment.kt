/*
 * Shows the constant-speed panel for a clip, made of a speed ruler, an expand view and an
 * audio-pitch toggle, all bound to a SpeedViewModel. The host fills speedPresenter, mediaInfo and
 * speedInfo. onViewCreated derives the ruler's upper limit from the clip duration and attaches
 * listener objects that hold this fragment. refreshUi, run on every resume, sets visibility and
 * durations from mediaInfo and the presenter.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.adjust.sdk.a_2
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SpeedInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.vidma.editor.R
import app.databinding.SpeedPanelBinding
import java.math.BigDecimal

class NormalSpeedFragment : Fragment() {

    @JvmField var binding: SpeedPanelBinding? = null

    companion object {
        const val DEFAULT_ZERO = 0
    }

    @JvmField var speedInfo = SpeedInfo()

    @JvmField var speedPresenter: SpeedFragmentListener? = null

    @JvmField var mediaInfo: MediaInfo? = null

    /**
     * Decides whether expandView is visible on the next refreshUi.
     */
    @JvmField var expanded = false

    /**
     * Upper speed limit, 5 unless onViewCreated derives a lower one.
     */
    @JvmField var maxSpeedValue = 5f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: SpeedPanelBinding? =
            DataBindingUtil.inflate(inflater, R.layout.layout_normal_speed, container, false)
        binding = dataBinding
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
        refreshUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The limit is the duration divided by 100, capped at 5 and truncated to one decimal. For
        // example, 347 gives 3.47, which becomes 3.4, while 900 gives 5. Without mediaInfo the
        // limit stays 5.
        maxSpeedValue = mediaInfo?.let { info ->
            val duration = info.originalVisibleDurationMs
            BigDecimal(minOf(duration.toFloat() / 100, 5f).toDouble()).setScale(
                1,
                BigDecimal.ROUND_DOWN
            ).toFloat()
        } ?: 5f

        // Codes 0 to 3 distinguish the root, ruler container, icon and value text for the shared
        // listener class.
        binding?.root?.setOnClickListener(NormalSpeedClickListener(this, 0))
        binding?.rulerContainer?.setOnClickListener(NormalSpeedClickListener(this, 1))
        binding?.speedRulerView?.setOnResultListener(SpeedRulerResultListener(this))
        binding?.icon?.setOnClickListener(NormalSpeedClickListener(this, 2))
        binding?.valueText?.setOnClickListener(NormalSpeedClickListener(this, 3))
    }

    /**
     * Flips isKeepAudioPitch, updates the view model, and applies speedInfo through the presenter
     * with false as the second argument.
     */
    fun toggleReverse() {
        speedInfo.isKeepAudioPitch = !speedInfo.isKeepAudioPitch
        binding?.viewModel?.isSpeedCurveEnabled?.l(speedInfo.isKeepAudioPitch)
        speedPresenter?.applySpeedInfo(speedInfo, false)
    }

    fun refreshUi() {
        // The ruler is shown only when the clip's speedStatus is 1. A null mediaInfo or speedInfo
        // counts as not adjustable.
        val enableAdjust = mediaInfo?.speedInfo?.let {
            it.speedStatus == 1
        } ?: false

        binding?.rulerContainer?.visibility = if (enableAdjust) View.VISIBLE else View.GONE
        binding?.viewModel?.isSpeedCurveEnabled?.l(speedInfo.isKeepAudioPitch)
        binding?.expandView?.visibility = if (expanded) View.VISIBLE else View.GONE

        binding?.expandView?.setOnExpandViewClickListener(MultiCallbackAdapter(this, 4))
        binding?.viewModel?.apply {
            updateOriginalDuration(mediaInfo?.originalVisibleDurationMs)
        }
        // Adjustable clips show the full original duration. Otherwise the presenter's
        // currentPositionMs is divided by 1000, or 0 is used without a presenter.
        if (enableAdjust) {
            binding?.viewModel?.apply {
                updateCurveDuration(mediaInfo?.originalVisibleDurationMs)
            }
        } else {
            binding?.viewModel?.apply {
                updateCurveDuration((speedPresenter?.currentPositionMs ?: 0L) / 1000)
            }
        }
        binding?.speedRulerView?.post(a_2(enableAdjust, this, 3))
    }
}
