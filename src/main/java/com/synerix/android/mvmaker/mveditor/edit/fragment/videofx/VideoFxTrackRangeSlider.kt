/*
 * Adapts the shared track range slider to video effect tracks. It caps tracks by mode, supplies a
 * data-bound info view, swaps that view's background during drags and writes durations into its
 * first text. Limits are re-read on each access, so mode or count changes apply at the next read.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider
import com.vidma.editor.R
import app.databinding.VideoFxTrackItemBinding as DualTextBinding
import util.TimeFormatter

class VideoFxTrackRangeSlider(
    context: Context,
    attrs: AttributeSet?
) : TrackRangeSlider(
    context,
    attrs
) {
    /**
     * Only a ClipVfxMode lowers maxTrack to one; every other mode allows three.
     */
    var vfxMode: VfxMode = DefaultVfxMode.instance

    override val curMaxTrack: Int get() {
        // This is read from the view model on each access rather than cached.
        return editViewModel.vfxTrackCount.get()
    }

    override val maxTrack: Int get() {
        return when (vfxMode) {
            is ClipVfxMode -> {
                1
            }
            else -> {
                3
            }
        }
    }

    override fun createInfoView(): View {
        // attachToParent is false, so this only uses the slider for layout params and does not add
        // the view.
        val binding = DataBindingUtil.inflate<DualTextBinding>(
            LayoutInflater.from(context),
            R.layout.video_fx_track_item,
            this,
            false
        )
        binding.root.setBackgroundResource(R.drawable.bg_drag_track_vfx)
        return binding.root
    }

    override fun onTrackDragStateChanged(dragging: Boolean) {
        if (dragging) {
            infoView.setBackgroundResource(R.drawable.bg_drag_track_vfx_long_press)
        } else {
            infoView.setBackgroundResource(R.drawable.bg_drag_track_vfx)
        }
    }

    /** Places the thumbs around a clip view that now starts at x and is width px wide. */
    fun updateRange(x: Float, width: Int) = setThumbPositions(x, width)

    /** Shows a clip's new length on the info view. */
    fun updateDuration(duration: Long) = updateTimeLabel(duration)

    fun updateTimeLabel(timeDurationUs: Long) {
        // This is null when infoView was not built through data binding; the label then stays
        // unchanged.
        val binding = DataBindingUtil.getBinding<DualTextBinding>(infoView)
        if (binding == null) {
            return
        }
        binding.firstText.text = TimeFormatter.formatSliderLabelTime(timeDurationUs)
    }

}
