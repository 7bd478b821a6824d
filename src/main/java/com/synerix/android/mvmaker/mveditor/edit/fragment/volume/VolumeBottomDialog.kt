/*
 * Runs a bottom-sheet dialog that edits one VolumeInfo: a ruler sets the level, two seek bars set
 * the fade-in and fade-out lengths, and a centre icon shows the mute state. Each control's
 * listener is given this dialog and an int code. updateViews copies a VolumeInfo into the widgets
 * and snaps its fade lengths to whole percents of a cap. Cancelling hands back a snapshot taken
 * when the dialog was built.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.volume

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.synerix.android.media.editorbase.base.VolumeInfo
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.vidma.editor.R

import app.databinding.VolumeEditBinding

import volume.VolumeEditListener as VolumeChangeListener
import volumeui.VolumeClickListener
import volumeui.VolumeSeekListener

import kotlin.math.min

class VolumeBottomDialog(
    val durationMillis: Long,
    @JvmField val volumeInfo: VolumeInfo,
    val applyAll: Boolean,
    @JvmField val listener: VolumeChangeListener,
) : BaseBottomFragmentDialog() {

    /**
     * Taken once at construction, before updateViews rewrites any fade values, so it holds the
     * info exactly as it was first passed in.
     */
    val backupInfo = volumeInfo.deepCopy()

    lateinit var binding: VolumeEditBinding

    /**
     * Only a cancel (back or an outside tap) restores the snapshot, which undoes the live edits; a
     * plain dismiss keeps them.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.restore(backupInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onViewCreated and updateViews throw if they run before this
        // assignment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_volume_bottom_panel, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = listener
        with(binding) {
            // The second argument selects which action the shared listener performs.
            iconEnd.setOnClickListener(VolumeClickListener(this@VolumeBottomDialog, 0))
            iconStart.setOnClickListener(VolumeClickListener(this@VolumeBottomDialog, 1))
            expandAnimation.setOnExpandViewClickListener(
                MultiCallbackAdapter(
                    this@VolumeBottomDialog,
                    8
                )
            )
            volumeRuler.setOnResultListener(
                MultiFragmentCallback(
                    this@VolumeBottomDialog,
                    7
                )
            )
            expandAnimation.visibility = if (applyAll) {
                View.VISIBLE
            } else {
                View.GONE
            }
            startSeekBar.setOnSeekBarChangeListener(
                VolumeSeekListener(
                    this@VolumeBottomDialog,
                    0
                )
            )
            endSeekBar.setOnSeekBarChangeListener(
                VolumeSeekListener(
                    this@VolumeBottomDialog,
                    1
                )
            )
            iconCenter.setOnClickListener(VolumeClickListener(this@VolumeBottomDialog, 2))
        }
        updateViews(volumeInfo)
    }

    /**
     * Maps a 0–100 percent to a fade length. The cap is durationMillis / 2 (integer division),
     * limited to 10,000,000. For example, durationMillis 8,000,000 gives a cap of 4,000,000, so 25
     * maps to 1,000,000. A cap of 0 makes every result 0.
     */
    fun percentToTime(value: Int): Long {
        return ((value / 100f) * min(durationMillis / 2, 10000000L)).toLong()
    }

    fun updateViews(info: VolumeInfo) {
        with(binding) {
            // The ruler works in volume × 100, so 1.0 shows as 100. The ruler is only reassigned
            // and redrawn when that value differs from its current scale.
            val scale = (info.effectiveVolume * 100f)
            if (volumeRuler.currentScale != scale) {
                volumeRuler.currentScale = scale
                volumeRuler.targetScale = scale
                volumeRuler.invalidate()
            }

            val volumeProgress = scale.toInt()
            currentTimeText.text = "${volumeProgress}%"

            // Percent is fade length / cap × 100, truncated and clamped only from above, so a
            // length past the cap shows a full bar. With a cap of 0, a nonzero length gives
            // Infinity (shown as 100) and a zero length gives NaN (shown as 0).
            val startProgress = (info.fadeInDurationUs /
                    (min(durationMillis / 2, 10000000L)).toFloat() * 100f).toInt().coerceAtMost(100)
            val endProgress = (info.fadeOutDurationUs /
                    (min(durationMillis / 2, 10000000L)).toFloat() * 100f).toInt().coerceAtMost(100)

            startSeekBar.progress = startProgress
            endSeekBar.progress = endProgress

            // This mutates info with the snapped value. With a cap of 4,000,000, a fade-in of
            // 1,030,000 gives 25.75 → 25 → 1,000,000.
            info.fadeInDurationUs = percentToTime(startProgress)
            info.fadeOutDurationUs = percentToTime(endProgress)

            startTimeText.setDurationText(info.fadeInDurationUs)
            endTimeText.setDurationText(info.fadeOutDurationUs)

            iconCenter.setImageResource(if (info.isSilent()) R.drawable.ic_track_muted else R.drawable.ic_track_mute)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows microseconds as seconds truncated to one decimal: 1,250,000 → 1.25 → 12 → "1.2s".
         * A null receiver is ignored.
         */
        fun TextView?.setDurationText(durationUs: Long) {
            val volumeText = ((durationUs / 1000f / 1000f * 10).toInt() / 10f).toString()
            this?.text = "${volumeText}s"
        }
    }
}
