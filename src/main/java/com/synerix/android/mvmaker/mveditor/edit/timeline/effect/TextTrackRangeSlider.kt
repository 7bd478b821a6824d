/*
 * Shows one caption as a draggable track row. It inflates text_track_item, writes the caption's
 * name and duration, and lays out its keyframe markers. bindCaptionInfo stores the caption as a
 * tag on the info view, and selectedEffectInfo reads it back while the slider is visible. The
 * background is set once at creation and then swapped only by the drag-state handler. After a
 * bind, updateDuration can refresh the duration text on its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TextTrackItemBinding
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.vidma.editor.R
import kotlin.math.round
import timeutil.TimeFormatter

class TextTrackRangeSlider(
    context: Context,
    attrs: AttributeSet?,
) : TrackRangeSlider(context, attrs) {

    override val maxTrack: Int get() = 5

    /**
     * Reads the view model's trackCount on every access, against a fixed maximum of 5.
     */
    override val curMaxTrack: Int get() = editViewModel.trackCount.get()

    override fun createInfoView(): View {
        val binding = DataBindingUtil.inflate<TextTrackItemBinding>(
            LayoutInflater.from(context), R.layout.text_track_item, this, false
        )
        binding.root.setBackgroundResource(R.drawable.bg_drag_track_caption)
        return binding.root
    }

    override val keyframeLayout: ViewGroup? get() {
        return DataBindingUtil.getBinding<TextTrackItemBinding>(infoView)?.flKeyframe
    }

    override fun onTrackDragStateChanged(longPress: Boolean) {
        val tb = DataBindingUtil.getBinding<TextTrackItemBinding>(infoView) ?: return
        if (longPress) {
            tb.root.setBackgroundResource(R.drawable.bg_drag_track_caption_long_press)
        } else {
            tb.root.setBackgroundResource(R.drawable.bg_drag_track_caption)
        }
    }

    /**
     * When visible, each child yielded for the keyframe frame moves left by dx, so x 80 with dx 10
     * becomes 70.
     */
    override fun onThumbMoved(dx: Float) {
        if (visibility == VISIBLE) {
            val tb = DataBindingUtil.getBinding<TextTrackItemBinding>(infoView) ?: return
            val flKeyframe = tb.flKeyframe
            com.bumptech.glide.d_2.o(flKeyframe).forEach { child ->
                child.x = child.x - dx
            }
        }
    }

    val selectedEffectInfo: BaseCaptionInfo?
        get() {
            if (visibility == VISIBLE) {
                val info = infoView.getTag(R.id.tag_effect)
                if (info is BaseCaptionInfo) {
                    return info
                }
            }
            return null
        }

    fun updateDuration(durationMs: Long) {
        val tb = DataBindingUtil.getBinding<TextTrackItemBinding>(infoView) ?: return
        tb.firstText.text = TimeFormatter.format(durationMs)
    }

    fun bindCaptionInfo(info: BaseCaptionInfo, pxPerMs: Float) {
        // Tagged before the binding check, so selectedEffectInfo sees the caption even if the
        // panel is not updated.
        infoView.setTag(R.id.tag_effect, info)
        val tb = DataBindingUtil.getBinding<TextTrackItemBinding>(infoView) ?: return
        val text = info.let {
            var text = it.name
            // An empty name, or one already equal to the placeholder, shows the
            // click_to_enter_text string instead.
            if (text.isEmpty() || text == context.getString(R.string.click_to_enter_text)) {
                text = context.getString(R.string.click_to_enter_text)
            }
            text
        }
        tb.secondText.text = text
        tb.firstText.text = TimeFormatter.format(info.durationMs)
        tb.ivCaptionAnimation.visibility = if (info.hasAnimation()) View.VISIBLE else View.GONE
        updateKeyframeViews(info, pxPerMs)
    }

    /**
     * Positions one marker per keyframe and centres each on its time: timeUs is turned into
     * milliseconds, scaled by pxPerMs and shifted left by half the marker width.
     */
    fun updateKeyframeViews(
        info: BaseCaptionInfo,
        pxPerMs: Float
    ) {
        val tb = DataBindingUtil.getBinding<TextTrackItemBinding>(infoView) ?: return
        val flKeyframe: ViewGroup = tb.flKeyframe
        // Existing keyframe views are reused by index; views left over afterwards are removed
        val keyframeViews = com.bumptech.glide.d_2.o(flKeyframe).toMutableList()
        val oldKeyframeViews = keyframeViews.toMutableList()
        info.keyframeList.forEachIndexed { index, keyframeInfo ->
            var calculateLeft: Float =
                round(keyframeInfo.timeUs / 1000 * pxPerMs - keyframeViewWidth / 2)
            val existingView = keyframeViews.getOrNull(index)
            val keyframeView = if (existingView != null) {
                // Removing a reused view from the copy leaves only the views that no keyframe
                // claimed in oldKeyframeViews.
                oldKeyframeViews.remove(existingView)
                existingView
            } else {
                MediaEditUtils.createKeyframeView(flKeyframe)
            }
            keyframeView.x = calculateLeft
            keyframeView.setTag(R.id.tag_keyframe, keyframeInfo)
            // Each marker, reused or new, gets a fresh click handler and the current keyframe as
            // its tag, so tags from an earlier bind are replaced.
            keyframeView.setOnClickListener(TimelineClickHandler(this@TextTrackRangeSlider, 2))
        }
        // With 3 existing views and 2 keyframes, the third view is removed here, and an empty
        // keyframe list removes them all.
        oldKeyframeViews.forEach {
            flKeyframe.removeView(it)
        }
    }

    companion object {
        const val DEFAULT_TRACK_INDEX = 0
    }

    // The timeline's names for this slider's steps.

    fun bindCaption(info: BaseCaptionInfo, pxPerMs: Float) = bindCaptionInfo(info, pxPerMs)

    fun updateKeyframes(info: BaseCaptionInfo, pxPerMs: Float) = updateKeyframeViews(info, pxPerMs)

    fun setDurationText(durationMs: Long) = updateDuration(durationMs)
}
