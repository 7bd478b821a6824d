/*
 * Shows one picture-in-picture clip as a draggable track row. It inflates the pip_track_item
 * panel, fills it from a MediaInfo and keeps keyframe markers in step with thumb drags.
 * bindPipInfo stores the MediaInfo as a tag on the info view, and the drag-state handler and
 * selectedMediaInfo read it back from there, so both act only after a bind. In both the bind path
 * and the drag-state path, the background drawable depends on isPipFromAlbum.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.EditorPanelBinding
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.vidma.editor.R
import textutil.bindText
import timeutil.TimeFormatter

class PipTrackRangeSlider(
    context: Context,
    attrs: AttributeSet?
) : TrackRangeSlider(context, attrs) {

    /**
     * A fixed cap of 5, while curMaxTrack is read from the view model's pipTrackCount on every
     * access.
     */
    override val maxTrack: Int get() = 5

    override val curMaxTrack: Int get() = editViewModel.pipTrackCount.get()

    override fun createInfoView(): View {
        return DataBindingUtil.inflate<EditorPanelBinding>(
            LayoutInflater.from(context), R.layout.pip_track_item, this, false
        ).root
    }

    override val keyframeLayout: ViewGroup? get() {
        return DataBindingUtil.getBinding<EditorPanelBinding>(infoView)?.flKeyframe
    }

    /**
     * Returns without change until a MediaInfo has been bound, because the background choice needs
     * its isPipFromAlbum flag.
     */
    override fun onTrackDragStateChanged(longPress: Boolean) {
        val tb = DataBindingUtil.getBinding<EditorPanelBinding>(infoView) ?: return
        val info = infoView.getTag(R.id.tag_media) as? MediaInfo ?: return
        if (longPress) {
            if (info.isPipFromAlbum) {
                tb.root.setBackgroundResource(R.drawable.bg_drag_track_pip_long_press)
            } else {
                tb.root.setBackgroundResource(R.drawable.bg_drag_track_sticker_long_press)
            }
        } else {
            if (info.isPipFromAlbum) {
                tb.root.setBackgroundResource(R.drawable.bg_drag_track_pip)
            } else {
                tb.root.setBackgroundResource(R.drawable.bg_drag_track_sticker)
            }
        }
    }

    /**
     * A hidden slider ignores the drag. Otherwise each child yielded for the keyframe frame moves
     * by -dx, so x 120 with dx 15 becomes 105.
     */
    override fun onThumbMoved(dx: Float) {
        if (visibility == VISIBLE) {
            val tb = DataBindingUtil.getBinding<EditorPanelBinding>(infoView) ?: return
            val flKeyframe = tb.flKeyframe
            com.bumptech.glide.d_2.o(flKeyframe).forEach { child ->
                child.x = child.x - dx
            }
        }
    }

    val selectedMediaInfo: MediaInfo?
        get() {
            if (visibility == VISIBLE) {
                val info = infoView.getTag(R.id.tag_media)
                if (info is MediaInfo) {
                    return info
                }
            }
            return null
        }

    fun bindPipInfo(info: MediaInfo, pxPerMs: Float) {
        // The tag is stored before any early return, so selectedMediaInfo reports this clip even
        // when the panel is left unfilled.
        infoView.setTag(R.id.tag_media, info)
        val tb = DataBindingUtil.getBinding<EditorPanelBinding>(infoView) ?: return
        // When this check on the context is true, the method stops here with only the tag updated.
        if (app.shared.j_2.o(context)) {
            return
        }
        // Transparent media shows a fixed drawable instead of loading an image from localPath.
        val transparentMedia = MediaEditUtils.isTransparentMedia(info)
        if (transparentMedia) {
            tb.ivPip.setImageResource(R.drawable.stock_transparent)
        } else {
            tb.ivPip.loadImage(info.localPath)
        }
        tb.tvTitle.text = TimeFormatter.format(info.visibleDurationMs)
        tb.ivVideoAnimation.visibility = if (info.hasAnimation()) View.VISIBLE else View.GONE
        tb.ivPip.visibility = View.VISIBLE
        tb.tvTitle.visibility = View.VISIBLE
        tb.glPip.visibility = View.VISIBLE
        tb.ivPipFx.visibility = if (info.filterData.filters.isNotEmpty()) View.VISIBLE else View.GONE
        if (info.isVideo) {
            info.speedInfo.let {
                // With speedStatus 2, a label such as 1.5x appears unless speed is exactly 1f.
                // With status 1, the curve's name shows when its speed data is not null or empty.
                // Any other status hides the label.
                if (it.speedStatus == 2) {
                    if (it.speed == 1f) {
                        tb.tvSpeed.visibility = View.GONE
                    } else {
                        tb.tvSpeed.visibility = View.VISIBLE
                        tb.tvSpeed.text = "${it.speed}x"
                    }
                } else if (it.speedStatus == 1) {
                    if (it.speedCurveInfo?.speed.isNullOrEmpty()) {
                        tb.tvSpeed.visibility = View.GONE
                    } else {
                        tb.tvSpeed.visibility = View.VISIBLE
                        // If the curve has no name, the label becomes visible but keeps whatever
                        // text it already had.
                        it.speedCurveInfo?.name?.let { name ->
                            tb.tvSpeed.bindText(name)
                        }
                    }
                } else {
                    tb.tvSpeed.visibility = View.GONE
                }
            }
            tb.ivMuted.visibility = if (info.volumeInfo.isMuted) View.VISIBLE else View.GONE
            tb.ivVoiceFx.visibility = if (info.hasVoiceFx()) View.VISIBLE else View.GONE
        } else {
            tb.tvSpeed.visibility = View.GONE
            tb.ivMuted.visibility = View.GONE
            tb.ivVoiceFx.visibility = View.GONE
        }
        if (info.isPipFromAlbum) {
            tb.root.setBackgroundResource(R.drawable.bg_drag_track_pip)
        } else {
            tb.root.setBackgroundResource(R.drawable.bg_drag_track_sticker)
        }
        // Keyframe markers are placed last, using the same pixels-per-millisecond scale the caller
        // passed.
        bindKeyframes(info, pxPerMs)
    }

    // The timeline's names for this slider's steps.

    fun bindMedia(info: MediaInfo, pxPerMs: Float) = bindPipInfo(info, pxPerMs)

    fun bindPipClip(info: MediaInfo, pxPerMs: Float) = bindPipInfo(info, pxPerMs)
}
